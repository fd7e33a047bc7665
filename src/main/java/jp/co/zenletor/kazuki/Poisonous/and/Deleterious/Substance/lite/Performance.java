/*
 * Shows the text saved under the "advertising" key of the private "pref" preferences and offers
 * two ways to reset it. Both reset paths write "test" as 1 and an empty "advertising" with a
 * synchronous commit. The dialog path then closes the activity, while the menu path clears the
 * view and shows a centered toast.
 */
package jp.co.zenletor.kazuki.Poisonous.and.Deleterious.Substance.lite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Performance extends AppCompatActivity {

    private TextView textView;
    private String history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance);

        textView = findViewById(R.id.textView2);

        // An absent key yields an empty string, so a fresh install shows blank text.
        history = getSharedPreferences("pref",MODE_PRIVATE).getString("advertising","");

        textView.setText(history);

    }

    public void set(View v) {
        final CharSequence[] items = {"リセット"};
        new AlertDialog.Builder(this)
                .setTitle("メニュー")
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog has one item, so index 0 is the only handled case.
                        switch (which) {
                            case 0:
                                SharedPreferences sp = getSharedPreferences("pref",MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putInt("test",1);
                                editor.putString("advertising","");
                                // commit writes synchronously, so the reset is stored before
                                // finish closes the screen.
                                editor.commit();
                                finish();
                                break;
                        }
                    }
                })
                .show();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.advertising, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The selected item is never checked, so any menu item performs the reset.
        SharedPreferences sp = getSharedPreferences("pref",MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.putInt("test",1);
        editor.putString("advertising","");

        editor.commit();
        // The view is cleared directly because history still holds the text read in onCreate.
        textView.setText("");
        Toast toast = Toast.makeText(this, "成績をリセットしました", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
