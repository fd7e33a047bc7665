/*
 * Hub screen with three buttons that open List1, List2 and List3, and a menu that resets saved
 * progress for one of three sections in the "pref" SharedPreferences file. A reset writes sw, num,
 * rig and poi keys ending in 1, 2 or 3, and zeroes one pointN[x] entry for each index below that
 * section's question count. It then saves with commit and closes the screen.
 */
package jp.co.zenletor.kazuki.Poisonous.and.Deleterious.Substance.lite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class List0 extends AppCompatActivity {

    private int qn = 0;
    /**
     * Reset to 1, so the numN key stores 1, not 0, after a reset.
     */
    private int i = 1;
    private int sw =0;
    private int qn0 = 500;
    private int re0 = 0;
    private int right;
    private int point;
    /**
     * Question count for section 1; it bounds the reset loop, so 214 clears point1[0] through
     * point1[213].
     */
    private int allqn1 = 214;//ここはどのメニューでも変えて使う！
    private int allqn2 = 169;
    private int allqn3 = 136;
    private int list1;
    private int x;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list0);
    }

    public void List1(View view) {
        Intent intent1 = new Intent(this, List1.class);
        startActivity(intent1);
    }

    public void List2(View view) {
        Intent intent2 = new Intent(this, List2.class);
        startActivity(intent2);
    }

    public void List3(View view) {
        Intent intent2 = new Intent(this, List3.class);
        startActivity(intent2);
    }

    //メニュー
    public void set(View view) {
        // The index order matters: 0 resets the keys ending in 1, 1 those ending in 2, and 2 those
        // ending in 3.
        final CharSequence[] menu = {"法規リセット", "化学リセット", "性質リセット"};
        new AlertDialog.Builder(this).setTitle("メニュー")
                .setItems(menu, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // The fields are set first because their values are what gets written,
                            // giving sw 0, num 1, rig 0 and poi 0.
                            i = 1;
                            sw = 0;
                            right = 0;
                            point = 0;
                            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putInt("sw1", sw);
                            editor.putInt("num1", i);
                            editor.putInt("rig1", right);
                            editor.putInt("poi1", point);
                            // x <= allqn1 - 1 covers indices 0 through 213, which is 214 keys.
                            for (int x = 0; x <= allqn1 - 1; x++) {
                                editor.putInt("point1[" + x + "]", 0);
                            }
                            // commit writes to storage before it returns, so a screen opened after
                            // finish reads the cleared values.
                            editor.commit();
                            // Closes the hub once the reset has been saved.
                            finish();
                        } else if (which == 1) {
                            i = 1;
                            sw = 0;
                            right = 0;
                            point = 0;
                            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putInt("sw2", sw);
                            editor.putInt("num2", i);
                            editor.putInt("rig2", right);
                            editor.putInt("poi2", point);
                            // With allqn2 at 169, this clears point2[0] through point2[168].
                            for (int x = 0; x <= allqn2 - 1; x++) {
                                editor.putInt("point2[" + x + "]", 0);
                            }
                            editor.commit();
                            finish();
                        } else if (which == 2) {
                            i = 1;
                            sw = 0;
                            right = 0;
                            point = 0;
                            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putInt("sw3", sw);
                            editor.putInt("num3", i);
                            editor.putInt("rig3", right);
                            editor.putInt("poi3", point);
                            // With allqn3 at 136, this clears point3[0] through point3[135].
                            for (int x = 0; x <= allqn3 - 1; x++) {
                                editor.putInt("point3[" + x + "]", 0);
                            }
                            editor.commit();
                            finish();
                        }
                    }
                }).show();
    }

    //アプリ終了時
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
