/*
 * Shows one bundled HTML page in a WebView, choosing the asset file from the string the launching
 * intent passed under PASS_STR. The key string here equals the one in Content, so both must be
 * kept identical. Its options menu repeats the glossary dialogs and toast from Content, using its
 * own word and message fields and the same resource arrays.
 */
package jp.co.zenletor.kazuki.Poisonous.and.Deleterious.Substance.lite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Content2 extends AppCompatActivity {

    /**
     * The page selector taken from the launching intent; it is read once, in onCreate.
     */
    private String no;
    /**
     * Terms of the glossary row picked most recently, read by the nested term listener.
     */
    private String[] word;
    /**
     * Explanations aligned with word by index.
     */
    private String[] message;
    //データを受け取るときのキー
    public static final String PASS_STR = "passString";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before webView1 can be looked up.
        setContentView(R.layout.activity_content2);

        //表示するwebViewを設定
        WebView view = findViewById(R.id.webView1);

        //Intentから文字列データを取得
        Intent intent = getIntent();
        // The launcher must supply this extra, because the comparisons below call equals on it.
        no = intent.getStringExtra(PASS_STR);

        if (no.equals("1")) {
            view.loadUrl("file:///android_asset/hou01.html");
        } else if (no.equals("2")) {
            view.loadUrl("file:///android_asset/hou02.html");
        } else if (no.equals("3")) {
            view.loadUrl("file:///android_asset/hou03.html");
        } else if (no.equals("4")) {
            view.loadUrl("file:///android_asset/hou04.html");
        } else if (no.equals("5")) {
            view.loadUrl("file:///android_asset/hou05.html");
        } else if (no.equals("6")) {
            view.loadUrl("file:///android_asset/hou06.html");
        } else if (no.equals("21")) {
            // For example, "21" from Content's Act21 loads ch01.html.
            view.loadUrl("file:///android_asset/ch01.html");
        } else if (no.equals("22")) {
            view.loadUrl("file:///android_asset/ch02.html");
        } else if (no.equals("23")) {
            view.loadUrl("file:///android_asset/ch03.html");
        } else if (no.equals("24")) {
            view.loadUrl("file:///android_asset/ch04.html");
        } else if (no.equals("25")) {
            view.loadUrl("file:///android_asset/ch05.html");
        } else if (no.equals("26")) {
            view.loadUrl("file:///android_asset/ch06.html");
        } else if (no.equals("27")) {
            view.loadUrl("file:///android_asset/ch07.html");
        } else if (no.equals("28")) {
            view.loadUrl("file:///android_asset/ch08.html");
        } else if (no.equals("61")) {
            view.loadUrl("file:///android_asset/pro01.html");
        } else if (no.equals("62")) {
            view.loadUrl("file:///android_asset/pro02.html");
        } else if (no.equals("63")) {
            view.loadUrl("file:///android_asset/pro03.html");
        } else if (no.equals("64")) {
            view.loadUrl("file:///android_asset/pro04.html");
        } else if (no.equals("65")) {
            view.loadUrl("file:///android_asset/pro05.html");
        } else if (no.equals("66")) {
            view.loadUrl("file:///android_asset/pro06.html");
        } else if (no.equals("81")) {
            // The only selector outside the three numbered groups.
            view.loadUrl("file:///android_asset/culc1.html");
        }

        // With a plain WebViewClient, links followed in a page open inside this WebView instead of
        // being passed to a browser app.
        view.setWebViewClient(new WebViewClient());
        // Turns on pinch zoom so that wide pages can be enlarged.
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Together with the wide viewport on the next line, this starts the page zoomed out so
        // that its whole width fits the screen.
        view.getSettings().setLoadWithOverviewMode(true);
        // Makes the WebView honour a page's viewport setting and lay the page out at a
        // desktop-like width.
        view.getSettings().setUseWideViewPort(true);

    }

    //オプションメニュー押したときの処理
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the same menu resource as Content, so both screens share item ids.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // item1 is the glossary and item2 the toast; any other id goes to the superclass.
        switch (item.getItemId()) {
            case R.id.item1:

                // Row labels in the same order as the which branches below; for example, index 9
                // (わ行) loads wordw and messagew.
                final CharSequence[] menu = {"あ行","か行","さ行","た行","な行","は行","ま行","や行","ら行","わ行"};
                new AlertDialog.Builder(this).setTitle("用語集")
                        .setItems(menu, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which){
                                if (which == 0){
                                    word = getResources().getStringArray(R.array.worda);
                                    message = getResources().getStringArray(R.array.messagea);
                                } else if (which == 1){
                                    word = getResources().getStringArray(R.array.wordk);
                                    message = getResources().getStringArray(R.array.messagek);
                                } else if (which == 2){
                                    word = getResources().getStringArray(R.array.words);
                                    message = getResources().getStringArray(R.array.messages);
                                } else if (which == 3){
                                    word = getResources().getStringArray(R.array.wordt);
                                    message = getResources().getStringArray(R.array.messaget);
                                } else if (which == 4){
                                    word = getResources().getStringArray(R.array.wordn);
                                    message = getResources().getStringArray(R.array.messagen);
                                } else if (which == 5){
                                    word = getResources().getStringArray(R.array.wordh);
                                    message = getResources().getStringArray(R.array.messageh);
                                } else if (which == 6){
                                    word = getResources().getStringArray(R.array.wordm);
                                    message = getResources().getStringArray(R.array.messagem);
                                } else if (which == 7){
                                    word = getResources().getStringArray(R.array.wordy);
                                    message = getResources().getStringArray(R.array.messagey);
                                } else if (which == 8){
                                    word = getResources().getStringArray(R.array.wordr);
                                    message = getResources().getStringArray(R.array.messager);
                                } else if (which == 9){
                                    word = getResources().getStringArray(R.array.wordw);
                                    message = getResources().getStringArray(R.array.messagew);
                                }

                                // Kept in a local variable so that the back button below can show
                                // the term list again.
                                AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(Content2.this);
                                alertDialogBuilder2.setTitle(menu[which]).setItems(word, new DialogInterface.OnClickListener(){
                                    public void onClick(DialogInterface dialog,int which){
                                        // For example, tapping the first term shows word[0] with
                                        // message[0].
                                        new AlertDialog.Builder(Content2.this).setTitle(word[which]).setMessage(message[which])
                                                .setIcon(R.drawable.ic_launcher).setPositiveButton("もどる",new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Shows a new dialog from the same builder, so going
                                                // back returns to this row's term list.
                                                alertDialogBuilder2.show();
                                            }
                                        }).show();
                                    }
                                }).show();
                            }
                        }).show();
                return true;
            case R.id.item2:
                // Centered long toast, the same as the one in Content.
                Toast toast = Toast.makeText(this, "Copyright  A . Sample ＾ω＾ﾉｼ", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
