/*
 * Home screen of the app. On creation it initializes the mobile ads SDK and loads a banner.
 * Choosing any options-menu item shows a how-to dialog. Several public methods taking a View each
 * start one other screen. The glossary method chains three dialogs: a picker of ten kana rows, a
 * term list for the chosen row, and a definition whose back button reopens that term list. The
 * term and definition arrays for the chosen row are kept in fields so the inner listeners can read
 * them when tapped.
 */
package jp.co.zenletor.kazuki.Poisonous.and.Deleterious.Substance.lite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

    /**
     * Terms of the kana row last picked in the glossary, set by the row listener and read by the
     * term listener at tap time.
     */
    String[] word;
    /**
     * Definitions parallel to word: message[k] describes word[k], so each pair of arrays must have
     * the same length and order.
     */
    String[] message;

    @Override
    protected void onCreate(Bundle savedInstanceState) { //画面が生成されたとき
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The app ID is read from the APP_ID string resource; initialization precedes the banner
        // request below.
        MobileAds.initialize(this, getString(R.string.APP_ID));//広告SDKを初期化

        // activity_main must contain a view with id adView; otherwise findViewById returns null
        // and loadAd throws NullPointerException.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();//広告リクエストを生成する
        mAdView.loadAd(adRequest);//広告を読み込む
    }

    //メニュー
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //メニューのXMLファイルを読み込む
        getMenuInflater().inflate(R.menu.activity_main, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    //クリックしたときの処理
    @Override
    public boolean onOptionsItemSelected(MenuItem item) { //アイテムがセレクトされたとき

        // item is never inspected, so every menu entry shows this same help text; a trailing
        // double newline leaves a blank line between paragraphs.
        String explanation = "";
        explanation = explanation + "各項目の内容を説明します。" + "\n\n";
        explanation = explanation + "　各科目については問題がランダムに出題されますが自動的に間違えた問題を記憶し、間違えた問題やまだ解いてない問題が優先的に出題されます。" + "\n";
        explanation = explanation + "　またメニューボタンから用語集の確認、データのリセットができます。" + "\n" + "\n";
        explanation = explanation + "　「本試験形式」は本番と同じ問題数でランダムに出題され、その都度問題が変わります。また最後に各科目の正解率及び全体の正解率が表示されます。" + "\n";
        explanation = explanation + "　いずれの問題も一問一答形式になります" + "\n";
        explanation = explanation + "　用語集はトップページ及び問題を解いてる最中でもメニューから確認が可能です。";

        // The only button is もどる; AlertDialog dismisses itself when a button is pressed, so the
        // listener body needs no code.
        new AlertDialog.Builder(this)
                .setTitle("つかいかた")   //タイトルの設定
                .setMessage(explanation)   //メッセージ
                .setIcon(R.mipmap.ic_launcher)     //アイコンの設定
                .setPositiveButton("もどる", new DialogInterface.OnClickListener() {//ボタンの設置
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //ダイアログを閉じるだけ
                    }
                }).show();

        // true marks the selection as handled.
        return true;
    }

    /**
     * Has the public void (View) form an android:onClick layout attribute requires; the view
     * argument is not used and the new screen opens on top of this one.
     */
    public void Activity1(View view) {
        //新しく遷移するためにインテントを生成する
        Intent intent = new Intent(this, Activity1.class);

        //インテントを実行して次の画面に遷移する
        startActivity(intent);
    }

    public void Activity2(View view) {
        Intent intent = new Intent(this, Activity2.class);

        //インテントを実行して次の画面に遷移する
        startActivity(intent);
    }

    public void Activity3(View view) {
        //新しく遷移するためにインテントを生成する
        Intent intent = new Intent(this, Activity3.class);

        //インテントを実行して次の画面に遷移する
        startActivity(intent);
    }

    /**
     * Same pattern as the other navigation methods, targeting Activity_test.
     */
    public void Activity_test(View view) {
        Intent intent = new Intent(this, Activity_test.class);

        //インテントを実行して次の画面に遷移する
        startActivity(intent);
    }

    public void List0(View view) {
        //新しく遷移するためにインテントを生成する
        Intent intent = new Intent(this, List0.class);

        //インテントを実行して次の画面に遷移する
        startActivity(intent);
    }

    public void Advertising(View view) {
        //新しく遷移するためにインテントを生成する
        Intent intent = new Intent(this, Advertising.class);

        //インテントを実行して次の画面に遷移する
        startActivity(intent);
    }

    public void Performance(View view) {
        //新しく遷移するためにインテントを生成する
        Intent intent = new Intent(this, Performance.class);

        //インテントを実行して次の画面に遷移する
        startActivity(intent);
    }

    //用語集
    public void word(View view) {

        // Ten entries, so the row listener receives which from 0 to 9, and gojuon[which] also
        // titles the term dialog.
        final CharSequence[] gojuon = {"あ行", "か行", "さ行", "た行", "な行", "は行", "ま行", "や行", "ら行", "わ行"};

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("用語集")
                .setItems(gojuon, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {

                        // Branch order must follow gojuon order: index 1, か行, loads wordk and
                        // messagek.
                        if (which == 0) {
                            word = getResources().getStringArray(R.array.worda);
                            message = getResources().getStringArray(R.array.messagea);
                        } else if (which == 1) {
                            word = getResources().getStringArray(R.array.wordk);
                            message = getResources().getStringArray(R.array.messagek);
                        } else if (which == 2) {
                            word = getResources().getStringArray(R.array.words);
                            message = getResources().getStringArray(R.array.messages);
                        } else if (which == 3) {
                            word = getResources().getStringArray(R.array.wordt);
                            message = getResources().getStringArray(R.array.messaget);
                        } else if (which == 4) {
                            word = getResources().getStringArray(R.array.wordn);
                            message = getResources().getStringArray(R.array.messagen);
                        } else if (which == 5) {
                            word = getResources().getStringArray(R.array.wordh);
                            message = getResources().getStringArray(R.array.messageh);
                        } else if (which == 6) {
                            word = getResources().getStringArray(R.array.wordm);
                            message = getResources().getStringArray(R.array.messagem);
                        } else if (which == 7) {
                            word = getResources().getStringArray(R.array.wordy);
                            message = getResources().getStringArray(R.array.messagey);
                        } else if (which == 8) {
                            word = getResources().getStringArray(R.array.wordr);
                            message = getResources().getStringArray(R.array.messager);
                        } else if (which == 9) {
                            word = getResources().getStringArray(R.array.wordw);
                            message = getResources().getStringArray(R.array.messagew);
                        }

                        // Kept in a final local so the definition dialog's back button can call
                        // show() on it again and rebuild the term list for the same row.
                        final AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(MainActivity.this);
                        alertDialogBuilder2.setTitle(gojuon[which])
                                .setItems(word, new DialogInterface.OnClickListener() {
                                    @Override

                                    public void onClick(DialogInterface dialog, final int which) {

                                        // This which shadows the row index and counts terms
                                        // instead, e.g. tapping the third term shows word[2] with
                                        // message[2].
                                        new AlertDialog.Builder(MainActivity.this)
                                                .setTitle(word[which])   //タイトルの設定
                                                .setMessage(message[which])   //メッセージ
                                                .setIcon(R.mipmap.ic_launcher)     //アイコンの設定
                                                .setPositiveButton("もどる", new DialogInterface.OnClickListener() {//ボタンの設置
                                                    // show() builds a new term-list dialog from the
                                                    // saved builder, while the button press dismisses
                                                    // the definition dialog.
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        //用語一覧に戻る
                                                        alertDialogBuilder2.show();

                                                    }
                                                }).show();
                                    }
                                }).show();
                    }
                }).show();
    }

    /**
     * Same form as the other navigation methods; starts Content.
     */
    public void Content(View view) {
        //新しく遷移するためにインテントを生成する
        Intent intent = new Intent(this, Content.class);

        //インテントを実行して次の画面に遷移する
        startActivity(intent);
    }
}
