/*
 * Shows a list of ten questions from set 1 and opens Activity1 for the row the user taps. Each row
 * is labelled 問N. It is also marked 解答済み when the point1 value stored for that question in the
 * "pref" SharedPreferences file is nonzero. onCreate and onRestart build the same rows from the
 * question1 string array. onRestart rebuilds them so the markers pick up stored values changed
 * since the list was first built, and it scrolls back to the row tapped last. A tap stores the row
 * under que1, increments num1 and sets list1 to 1, all before Activity1 starts.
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

public class List1 extends AppCompatActivity {
    public String[] word;
    public String[] message;
    /**
     * Shared by the row-building loops and the click listeners: a loop uses it as the row index,
     * and each tap overwrites it with the incremented num1 count.
     */
    public int i;
    /**
     * Stored point1 value of the current row; only zero versus nonzero changes the label.
     */
    public int x;
    public int qn;
    /**
     * Number of rows built; question1 must hold at least this many entries or question[i] throws
     * ArrayIndexOutOfBoundsException.
     */
    public int allqn = 10;
    public String question[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list1);

        SharedPreferences prefs = getSharedPreferences("pref", Activity.MODE_PRIVATE);

        question = getResources().getStringArray(R.array.question1);//リストの設定

        List<Map<String, String>> dataList1 = new ArrayList<Map<String, String>>();//ここからリストの中身を設定

        for (i = 0; i < allqn; i++) {
            Map<String, String> ds1 = new HashMap<String, String>();
            // For i = 3 the key is "point1[3]"; a key never stored reads as 0, so such a question
            // shows as unanswered.
            x = prefs.getInt("point1[" + i + "]", 0);
            if (x == 0) {
                // Rows are numbered from 1, so i = 0 gives 問1.
                ds1.put("key_information", "問" + (i + 1));
                // Each question string needs at least 12 characters, otherwise substring throws
                // StringIndexOutOfBoundsException; the array entry is replaced by the shortened
                // text.
                question[i] = question[i].substring(0, 12);
                // The title is a full-width space, the first 12 characters, then ・・・.
                ds1.put("key_title", "　" + question[i] + "・・・");
            } else {
                ds1.put("key_information", "問" + (i + 1) + "　解答済み");
                question[i] = question[i].substring(0, 12);
                ds1.put("key_title", "　" + question[i] + "・・・");
            }
            dataList1.add(ds1);
        }

        // Keys and view ids pair by position: key_information fills R.id.information and key_title
        // fills R.id.title in each list00 row.
        SimpleAdapter adapter1 = new SimpleAdapter(
                this,
                dataList1,
                R.layout.list00,
                new String[]{"key_information", "key_title"},//保管するキー
                new int[]{R.id.information, R.id.title}
        );

        ListView listView1 = findViewById(R.id.listview);
        listView1.setAdapter(adapter1);

        //タップした時のイベントを追加する
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//ポジションは選択したアイテムの位置を表している。

                SharedPreferences prefs = getSharedPreferences("pref", Activity.MODE_PRIVATE);
                // The default of 1 means the first tap ever stores 2; each later tap adds one to
                // the stored count.
                i = prefs.getInt("num1", 1);
                i++;

                SharedPreferences.Editor data = prefs.edit();
                data.putInt("num1", i);
                // position is zero based, so tapping 問1 stores 0, which onRestart later passes to
                // setSelection.
                data.putInt("que1", position);
                data.putInt("list1", 1);

                // commit writes synchronously and returns only after the write, so the new values
                // are stored before Activity1 is started.
                data.commit();//変更を確定する

                Intent intent1 = new Intent(List1.this, Activity1.class);

                startActivity(intent1);
            }
        });

    }

    /**
     * Runs when this stopped activity comes back to the front; the listener set below replaces the
     * one from onCreate and behaves the same.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        SharedPreferences prefs = getSharedPreferences("pref", Activity.MODE_PRIVATE);

        question = getResources().getStringArray(R.array.question1);//リストの設定

        List<Map<String, String>> dataList3 = new ArrayList<Map<String, String>>();//ここからリストの中身を設定

        for (i = 0; i < allqn; i++) {
            Map<String, String> ds3 = new HashMap<String, String>();
            x = prefs.getInt("point1[" + i + "]", 0);
            if (x == 0) {
                ds3.put("key_information", "問" + (i + 1));
                question[i] = question[i].substring(0, 12);
                ds3.put("key_title", "　" + question[i] + "・・・");
            } else {
                ds3.put("key_information", "問" + (i + 1) + "　解答済み");
                question[i] = question[i].substring(0, 12);
                ds3.put("key_title", "　" + question[i] + "・・・");
            }
            dataList3.add(ds3);
        }

        SimpleAdapter adapter1 = new SimpleAdapter(
                this,
                dataList3,
                R.layout.list00,
                new String[]{"key_information", "key_title"},//保管するキー
                new int[]{R.id.information, R.id.title}
        );

        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(adapter1);

        // With no que1 stored, the default 1 scrolls to the second row; a stored 0 scrolls to the
        // top.
        qn = prefs.getInt("que1", 1);

        // Called after setAdapter so the position refers to the rows just built.
        listView.setSelection(qn);//箇所へ移動

        //タップした時のイベントを追加する
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//ポジションは選択したアイテムの位置を表している。

                SharedPreferences prefs = getSharedPreferences("pref", Activity.MODE_PRIVATE);
                i = prefs.getInt("num1", 1);
                i++;

                SharedPreferences.Editor data = prefs.edit();
                data.putInt("num1", i);
                data.putInt("que1", position);
                data.putInt("list1", 1);

                data.commit();//変更を確定する

                Intent intent1 = new Intent(List1.this, Activity1.class);

                startActivity(intent1);
            }
        });
    }
}
