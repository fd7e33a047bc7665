/*
 * Lists ten questions from set 3 and opens Activity3 for the chosen one. Each row shows 問N, plus
 * 解答済み when point3 for that question in the "pref" SharedPreferences file is nonzero. The title is
 * the first 12 characters of the matching question3 entry. onCreate builds the rows once.
 * onRestart rebuilds them so answer markers stay current and scrolls to the row saved under que3.
 * A tap commits que3, an incremented num3 and list3 = 1 before Activity3 starts. It shares the
 * activity_list1 and list00 layouts with the other lists.
 */
package jp.co.zenletor.kazuki.Poisonous.and.Deleterious.Substance.lite;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class List3 extends AppCompatActivity {
    public String[] word;
    public String[] message;
    /**
     * Because the click listeners also write it, a value left by a loop is overwritten by the next
     * tap.
     */
    public int i;     //ループ及びカウンタに使用
    /**
     * Only zero versus nonzero matters; an unstored point3 key reads as 0.
     */
    public int x;     //各問題の解答状態
    /**
     * Read from que3 with a default of 1, so the second row when nothing was saved.
     */
    public int qn;    //選択された問題の存在位置
    /**
     * question3 must contain at least this many entries.
     */
    public int allqn = 10;
    public String question[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list1);

        //SharedPreferencesの取得
        SharedPreferences prefs = getSharedPreferences("pref", Activity.MODE_PRIVATE);

        // The loop below overwrites each loaded entry with its truncated form.
        question = getResources().getStringArray(R.array.question3);//問題文の呼び出し

        ArrayList<Map<String, String>> dataList5 = new ArrayList<>();//ここからリストの中身を設定

        for (i = 0; i < allqn; i++) {
            Map<String, String> ds5 = new HashMap<>();
            // For example, i = 9 reads "point3[9]", the value for 問10.
            x = prefs.getInt("point3[" + i + "]", 0);
            if (x == 0) {
                ds5.put("key_information", "問" + (i + 1));
                // Precondition: at least 12 characters per question, else substring throws
                // StringIndexOutOfBoundsException.
                question[i] = question[i].substring(0, 12);
                // Title is a full-width space, 12 characters and ・・・.
                ds5.put("key_title", "　" + question[i] + "・・・");
            } else {
                ds5.put("key_information", "問" + (i + 1) + "　解答済み");
                question[i] = question[i].substring(0, 12);
                ds5.put("key_title", "　" + question[i] + "・・・");
            }
            dataList5.add(ds5);
        }

        // key_information goes to R.id.information and key_title to R.id.title, matched by array
        // position.
        SimpleAdapter adapter3 = new SimpleAdapter(
                this,
                dataList5,
                R.layout.list00,
                new String[]{"key_information", "key_title"},//保管するキー
                new int[]{R.id.information, R.id.title}
        );

        ListView listView3 = findViewById(R.id.listview);

        listView3.setAdapter(adapter3);

        //タップした時のイベントを追加する
        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                SharedPreferences prefs = getSharedPreferences("pref", Activity.MODE_PRIVATE);
                // Default 1, so the first stored num3 is 2; every tap increments it by one.
                i = prefs.getInt("num3", 1);
                i++;

                SharedPreferences.Editor data = prefs.edit();
                data.putInt("num3", i);
                // Zero-based position of the tapped row, e.g. 問1 is 0.
                data.putInt("que3", position);
                data.putInt("list3", 1);

                // commit is synchronous, so these values are stored before Activity3 is launched.
                data.commit();//変更を確定する

                startActivity(new Intent(List3.this, Activity3.class));
            }
        });
    }

    /**
     * Runs when this stopped activity comes back into view. It rebuilds the rows from fresh point3
     * values and installs a listener that behaves like the one from onCreate.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        SharedPreferences prefs = getSharedPreferences("pref", Activity.MODE_PRIVATE);

        question = getResources().getStringArray(R.array.question3);

        List<Map<String, String>> dataList6 = new ArrayList<>();//ここからリストの中身を設定

        for (i = 0; i < allqn; i++) {
            Map<String, String> ds6 = new HashMap<>();
            x = prefs.getInt("point3[" + i + "]", 0);
            if (x == 0) {
                ds6.put("key_information", "問" + (i + 1));
                question[i] = question[i].substring(0, 12);
                ds6.put("key_title", "　" + question[i] + "・・・");
            } else {
                ds6.put("key_information", "問" + (i + 1) + "　解答済み");
                question[i] = question[i].substring(0, 12);
                ds6.put("key_title", "　" + question[i] + "・・・");
            }
            dataList6.add(ds6);
        }

        SimpleAdapter adapter3 = new SimpleAdapter(
                this,
                dataList6,
                R.layout.list00,
                new String[]{"key_information", "key_title"},//保管するキー
                new int[]{R.id.information, R.id.title}
        );

        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(adapter3);

        qn = prefs.getInt("que3", 1);//前回選択された位置の呼び出し

        // Placed after setAdapter so the index refers to the rebuilt rows.
        listView.setSelection(qn);//箇所へ移動


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                SharedPreferences prefs = getSharedPreferences("pref", Activity.MODE_PRIVATE);
                i = prefs.getInt("num3", 1);
                i++;

                SharedPreferences.Editor data = prefs.edit();
                data.putInt("num3", i);
                data.putInt("que3", position);
                data.putInt("list3", 1);

                data.commit();//変更を確定する

                Intent intent1 = new Intent(List3.this, Activity3.class);

                startActivity(intent1);
            }
        });
    }
}
