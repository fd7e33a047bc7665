/*
 * Menu screen whose ActN click handlers each start Content2 for a result, passing a fixed number
 * string under PASS_STR that Content2 uses to pick which bundled page to show. On creation it
 * loads a banner ad and preloads an interstitial ad, and it shows that interstitial when the
 * activity is destroyed because it is finishing. The options menu offers a glossary grouped by
 * kana row, built from paired word and message string arrays and shown as a chain of three
 * dialogs, plus a centered toast. The word and message fields are shared by the nested dialog
 * listeners and must stay aligned by index.
 */
package jp.co.zenletor.kazuki.Poisonous.and.Deleterious.Substance.lite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Content extends AppCompatActivity {

    /**
     * Terms of the glossary row picked most recently; the row listener reassigns it and the term
     * listener reads it.
     */
    private String[] word;
    /**
     * Explanations that match word by index, so message[k] is shown for word[k]; each message
     * array resource needs at least as many entries as its word array.
     */
    private String[] message;
    /**
     * Created and loaded in onCreate so that an ad can be ready by the time onDestroy shows it.
     */
    private InterstitialAd interstitial;

    //リクエストコード
    public static final int REQUEST_CODE = 1;
    //データを受け渡すときのキー
    public static final String PASS_STR = "passString";
    //データを受け取るときのキー
    public static final String RETURN_STR = "returnString";

    /**
     * The ActN handlers differ only in the string they pass, and that string must equal a branch
     * in Content2, where "1" loads hou01.html. Every handler uses the same request code, so a
     * returned result cannot tell which one launched it.
     */
    public void Act1(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "1");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act2(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "2");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act3(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "3");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act4(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "4");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act5(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "5");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act6(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "6");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act7(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "7");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act8(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "8");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act9(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "9");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act10(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "10");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act11(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "11");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act12(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "12");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act13(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "13");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act14(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "14");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act15(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "15");
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Values 21 to 28 select the ch pages in Content2; for example "21" loads ch01.html and "28"
     * loads ch08.html.
     */
    public void Act21(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "21");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act22(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "22");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act23(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "23");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act24(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "24");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act25(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "25");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act26(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "26");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act27(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "27");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act28(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "28");
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Values 61 to 66 select pro01.html through pro06.html in Content2.
     */
    public void Act61(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "61");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act62(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "62");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act63(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "63");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act64(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "64");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act65(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "65");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void Act66(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "66");
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The only handler that selects the culc1.html page in Content2.
     */
    public void Act81(View view) {
        Intent intent = new Intent(this, Content2.class);
        intent.putExtra(PASS_STR, "81");
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the adView lookup has no view to search.
        setContentView(R.layout.activity_content);

        // ★アドビューのインスタンス取得
        AdView mAdView = findViewById(R.id.adView);

        // ★広告読み込み
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd only starts the request; the banner fills in when the ad arrives.
        mAdView.loadAd(adRequest);

        //AdMobの設定
        interstitial = new InterstitialAd(this);
        // The ad unit id comes from a string resource and must be set before loadAd is called.
        interstitial.setAdUnitId(getString(R.string.AD_UNIT_ID));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // Loading starts now so that the ad has had the activity's whole lifetime to arrive before
        // it is shown. This uses its own request object, separate from the banner's.
        interstitial.loadAd(adRequest2);

    }

    //オプションメニュー押したときの処理
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Content2 inflates the same menu resource, so both screens have the same item1 and item2
        // entries. Returning true makes the menu appear.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // item1 opens the glossary and item2 shows a toast. Any other id goes to the superclass,
        // so items that the framework handles still work.
        switch (item.getItemId()) {
            case R.id.item1:

                // Ten row labels whose index order must match the which branches below; for
                // example, index 1 (か行) loads wordk and messagek.
                final CharSequence[] menu = {"あ行","か行","さ行","た行","な行","は行","ま行","や行","ら行","わ行"};
                new AlertDialog.Builder(this).setTitle("用語集")
                        .setItems(menu, new DialogInterface.OnClickListener() {
                            // which is the tapped row, from 0 to 9 because the list has ten
                            // labels. The shared word and message fields are overwritten before
                            // the term list is built from them.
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

                                // The term-list builder is kept in a local variable so that the
                                // back button of the explanation dialog can show it again. The
                                // word array is passed to setItems here, when the builder is made.
                                AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(Content.this);
                                // The row label is reused as the title. menu is final so that the
                                // anonymous listener can read it.
                                alertDialogBuilder2.setTitle(menu[which]).setItems(word, new DialogInterface.OnClickListener(){
                                    // This which hides the outer one; it is the index of the
                                    // tapped term in both word and message.
                                    public void onClick(DialogInterface dialog,int which){
                                        // For example, tapping the third term shows word[2] as the
                                        // title and message[2] as the text.
                                        new AlertDialog.Builder(Content.this).setTitle(word[which]).setMessage(message[which])
                                                .setIcon(R.drawable.ic_launcher).setPositiveButton("もどる",new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Each call to show builds a new dialog from the
                                                // same builder, so going back returns to this row's
                                                // term list and not to the row menu.
                                                alertDialogBuilder2.show();
                                            }
                                        }).show();
                                    }
                                }).show();
                            }
                        }).show();
                // Returning true marks the item as handled so it is not passed on.
                return true;
            case R.id.item2:
                // A long toast, centered on screen by Gravity.CENTER with zero x and y offsets.
                Toast toast = Toast.makeText(this, "Copyright  A . Sample ＾ω＾ﾉｼ", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //アプリ終了時
    @Override
    public void onDestroy() {
        super.onDestroy();

        //★以下をアプリ終了時に広告を出したく場合に使う
        if (isFinishing()) {
            // isFinishing is true when the activity is closing for good and false when it is
            // recreated, for example on rotation, so the interstitial appears only on a real exit.
            interstitial.show();
        }
    }
}
