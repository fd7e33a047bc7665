/*
 * Shows a list of ten questions from set 2 and starts Activity2 for a tapped row. Row labels come
 * from the question2 array and the point2 values in the "pref" SharedPreferences file. A nonzero
 * value adds 解答済み after 問N. The rows are built in onCreate and rebuilt in onRestart so the markers
 * reflect values stored in the meantime. The rebuilt list scrolls to the row saved under que2.
 * Each tap first commits the row to que2, increments num2 and sets list2 to 1, and only then opens
 * Activity2. The layouts are the ones List1 uses.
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

public class List2 extends AppCompatActivity {
    public String[] word;
    public String[] message;
    /**
     * Doubles as loop index and as the num2 count written by a tap, so a tap overwrites whatever a
     * loop left in it.
     */
    public int i;
    /**
     * Holds point2 for the current row; any nonzero value counts as answered.
     */
    public int x;
    /**
     * Row restored on restart, read from que2.
     */
    public int qn;
    /**
     * Rows built per pass; question2 needs at least this many entries.
     */
    public int allqn = 10;
    public String question[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list1);

        SharedPreferences prefs = getSharedPreferences("pref", Activity.MODE_PRIVATE);

        question = getResources().getStringArray(R.array.question2);//リストの設定

        List<Map<String, String>> dataList2 = new ArrayList<Map<String, String>>();//ここからリストの中身を設定

        for (i = 0; i < allqn; i++) {
            Map<String, String> ds2 = new HashMap<String, String>();
            // The key embeds the index, e.g. "point2[0]" for 問1; an absent key gives 0, meaning
            // not yet answered.
            x = prefs.getInt("point2[" + i + "]", 0);
            if (x == 0) {
                ds2.put("key_information", "問" + (i + 1));
                // Needs a question at least 12 characters long or substring throws
                // StringIndexOutOfBoundsException; the truncated text replaces the array entry.
                question[i] = question[i].substring(0, 12);
                // A full-width space, the 12 characters, then ・・・ make up the row title.
                ds2.put("key_title", "　" + question[i] + "・・・");
            } else {
                ds2.put("key_information", "問" + (i + 1) + "　解答済み");
                question[i] = question[i].substring(0, 12);
                ds2.put("key_title", "　" + question[i] + "・・・");
            }
            dataList2.add(ds2);
        }

        // Each row map feeds list00: the value under key_information goes to R.id.information and
        // key_title to R.id.title.
        SimpleAdapter adapter2 = new SimpleAdapter(
                this,
                dataList2,
                R.layout.list00,
                new String[]{"key_information", "key_title"},//保管するキー
                new int[]{R.id.information, R.id.title}
        );

        ListView listView2 = findViewById(R.id.listview);
        listView2.setAdapter(adapter2);

        //タップした時のイベントを追加する
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//ポジションは選択したアイテムの位置を表している。

                SharedPreferences prefs = getSharedPreferences("pref", Activity.MODE_PRIVATE);
                // Starting from the default 1, the first tap stores 2 under num2, the next 3, and
                // so on.
                i = prefs.getInt("num2", 1);
                i++;

                SharedPreferences.Editor data = prefs.edit();
                data.putInt("num2", i);
                // Zero-based row index, e.g. 問4 stores 3, later used by onRestart to scroll.
                data.putInt("que2", position);
                data.putInt("list2", 1);

                // commit finishes the write before returning, so Activity2 is started only after
                // these values are stored.
                data.commit();//変更を確定する

                Intent intent1 = new Intent(List2.this, Activity2.class);

                startActivity(intent1);
            }
        });
    }

    /**
     * Called when returning to this stopped activity. It repeats the row building so changed
     * point2 values appear, then restores the scroll position.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        SharedPreferences prefs = getSharedPreferences("pref", Activity.MODE_PRIVATE);

        question = getResources().getStringArray(R.array.question2);//リストの設定

        List<Map<String, String>> dataList4 = new ArrayList<Map<String, String>>();//ここからリストの中身を設定

        for (i = 0; i < allqn; i++) {
            Map<String, String> ds4 = new HashMap<String, String>();
            x = prefs.getInt("point2[" + i + "]", 0);
            if (x == 0) {
                ds4.put("key_information", "問" + (i + 1));
                question[i] = question[i].substring(0, 12);
                ds4.put("key_title", "　" + question[i] + "・・・");
            } else {
                ds4.put("key_information", "問" + (i + 1) + "　解答済み");
                question[i] = question[i].substring(0, 12);
                ds4.put("key_title", "　" + question[i] + "・・・");
            }
            dataList4.add(ds4);
        }

        SimpleAdapter adapter2 = new SimpleAdapter(
                this,
                dataList4,
                R.layout.list00,
                new String[]{"key_information", "key_title"},//保管するキー
                new int[]{R.id.information, R.id.title}
        );

        ListView listView = findViewById(R.id.listview);
        listView.setAdapter(adapter2);

        // Falls back to 1, the second row, if que2 was never written.
        qn = prefs.getInt("que2", 1);

        // Must follow setAdapter so the index applies to the fresh rows.
        listView.setSelection(qn);//箇所へ移動

        //タップした時のイベントを追加する
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//ポジションは選択したアイテムの位置を表している。

                SharedPreferences prefs = getSharedPreferences("pref", Activity.MODE_PRIVATE);
                i = prefs.getInt("num2", 1);
                i++;

                SharedPreferences.Editor data = prefs.edit();
                data.putInt("num2", i);
                data.putInt("que2", position);
                data.putInt("list2", 1);

                data.commit();//変更を確定する

                Intent intent1 = new Intent(List2.this, Activity2.class);

                startActivity(intent1);
            }
        });
    }
}
