/*
 * Runs one quiz subject as a multiple-choice screen. It shows one question from the question3
 * arrays with five choice buttons, scores the taps, and draws a random next question until every
 * question has been answered correctly. All progress lives in the "pref" SharedPreferences under
 * keys ending in 3: num3 is the question counter, rig3 the correct count, sw3 the answered flag,
 * que3 the current question, poi3 the mastered count and point3[n] the per-question flags.
 * onCreate restores these keys, and every answer or next tap writes them back with commit. The
 * handlers dialog1 to dialog5 each judge one choice and update the current question's flag. The
 * next button counts the flags, shows a completion dialog when all are set, and draws a question
 * that differs from the last one. A menu, reachable as the options menu or through the set popup,
 * opens a glossary, returns to the previous question, or wipes this subject's data and closes the
 * screen.
 */
package jp.co.zenletor.kazuki.Poisonous.and.Deleterious.Substance.lite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * Keeps all quiz state in instance fields that mirror the preference keys. Each handler mutates
 * those fields first and then commits the subset it changed, so the fields and the stored values
 * must be updated together.
 */
public class Activity3 extends AppCompatActivity {

    public static final String RETURN_STR = "returnString";
    public static final String PASS_STR = "passString";
    public static final int REQUEST_CODE = 1;

    /**
     * Created and loaded in onCreate so that onDestroy can show it when the screen is finishing.
     */
    private InterstitialAd interstitial;
    /**
     * Holds the 0/1 mastered flag that the next answer handler writes to point3[qn]. Several paths
     * overwrite it, so its value depends on which tap or load came last.
     */
    private int x;
    /**
     * Copy of the list3 preference. Its value is 1 only when the stored que3 question should be
     * reopened with scoring enabled.
     */
    private int list3;
    /**
     * Index of the question shown before the last next tap, restored by the back menu item. It
     * starts at 0, so going back before any next tap shows question 0.
     */
    private int re0 = 0;
    /**
     * Question just displayed. The next-question draw refuses to pick this index again.
     */
    private int qn0 = 500;
    /**
     * Index of the current question into every parallel resource array. Valid values run from 0 to
     * allqn-1.
     */
    private int qn = 0;
    /**
     * Number of the question being shown, starting at 1. It is also the divisor for the
     * correct-answer rate, and it never drops below 1, so that division cannot be by zero.
     */
    private int i = 1;
    /**
     * Count of point3 flags equal to 1. It is recomputed on each next tap and drives the progress
     * bar.
     */
    private int point;
    private int[] point3;
    private String complete;
    /**
     * Set to 0 when a question is first shown and to 1 after any answer tap. While it is 1,
     * further correct taps do not raise right.
     */
    private int sw = 0;
    /**
     * Count of questions whose first answer tap was correct, persisted as rig3.
     */
    private int right;
    private String hint2;
    private String title;
    private String[] question;
    private String[] choice1;
    private String[] choice2;
    private String[] choice3;
    private String[] choice4;
    private String[] choice5;
    private String[] answer;
    private String[] hint;
    private String[] word;
    private String[] message;
    /**
     * Number of questions drawn from. Each array loaded from resources must hold at least this
     * many entries, because qn ranges from 0 to allqn-1.
     */
    private int allqn = 10;

    private TextView rig;
    private TextView no;
    private TextView text;
    private TextView ans1;
    private TextView ans2;
    private TextView ans3;
    private TextView ans4;
    private TextView ans5;
    private TextView hin1;
    private TextView hin2;
    private TextView hin3;
    private TextView hin4;
    private TextView hin5;
    private ImageView image1;
    private ImageView image2;
    private ImageView image3;
    private ImageView image4;
    private ImageView image5;
    private Button button1;
    private Button button2;
    private Button button3;
    private Button button4;
    private Button button5;
    private Button button6;

    private ProgressBar varProgressBar;

    /**
     * Restores progress and rebuilds the current question. The stored keys decide whether this is
     * a fresh start (num3 is 1) or a resumed session.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_1);

        // The interstitial ad is requested here so that it has time to load before onDestroy calls
        // show.
        interstitial = new InterstitialAd( this );
        interstitial.setAdUnitId( getString(R.string.AD_UNIT_ID) );

        AdRequest request = new AdRequest.Builder().build();

        interstitial.loadAd( request );

        varProgressBar = findViewById(R.id.progressBar1);

        // Uses the same preference file as the other handlers. Keys carry the suffix 3, which
        // keeps this subject's data apart from other entries in the same file.
        SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);

        // Default values give a fresh start: question 1, no correct answers, not yet answered,
        // nothing mastered.
        i = pref.getInt("num3",1);
        right = pref.getInt("rig3",0);
        sw = pref.getInt("sw3",0);
        point = pref.getInt("poi3",0);

        // The progress bar shows the stored poi3 count out of allqn. For example, 4 mastered
        // questions of 10 fill 40% of the bar.
        varProgressBar.setMax(allqn);
        varProgressBar.setProgress(point);

        Random rnd = new Random();

        // On question 1 a random question is drawn, unanswered and unscored, since que3 is not
        // stored before the first next tap. Otherwise the stored que3 is reopened, so leaving and
        // returning keeps the same question.
        if(i==1){
            qn = rnd.nextInt(allqn);
            qn0 = qn;
            sw = 0;
            right = 0;
            pref.edit().putInt("sw3", sw).putInt("rig3", right).commit();
        }
        else{
            qn = pref.getInt("que3",1);
            // Loads the resumed question's flag into x. A later correct tap that finds sw already
            // 1 will write this value back unchanged.
            x = pref.getInt("point3[" + qn + "]", 0);
            qn0 = qn;
        }

        list3 = pref.getInt("list3",0);

        // When list3 is 1, reopens the stored question and clears list3 at once, so the override
        // applies to one start only. Setting sw to 0 lets that question be scored again.
        if(list3 == 1){
            qn = pref.getInt("que3",1);
            qn0 = qn;
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("list3",0);
            editor.commit();
            sw = 0;
        }

        //初期化
        question=getResources().getStringArray(R.array.question3);
        // These arrays are parallel with question3, hint3 and answer3: entry qn of each array
        // belongs to the same question. answer3 holds the number of the correct choice as a
        // string, from "1" to "5".
        choice1 =getResources().getStringArray(R.array.choice1c);
        choice2 =getResources().getStringArray(R.array.choice2c);
        choice3 =getResources().getStringArray(R.array.choice3c);
        choice4 =getResources().getStringArray(R.array.choice4c);
        choice5 =getResources().getStringArray(R.array.choice5c);
        answer =getResources().getStringArray(R.array.answer3);
        hint =getResources().getStringArray(R.array.hint3);

        // Each choice has an answer text view, a hint text view and an image view. Handler n
        // writes only to row n, after the other handlers' output has been cleared.
        ans1 = findViewById(R.id.textView5);
        ans2 = findViewById(R.id.textView7);
        ans3 = findViewById(R.id.textView9);
        ans4 = findViewById(R.id.textView11);
        ans5 = findViewById(R.id.textView13);
        hin1 = findViewById(R.id.textView6);
        hin2 = findViewById(R.id.textView8);
        hin3 = findViewById(R.id.textView10);
        hin4 = findViewById(R.id.textView12);
        hin5 = findViewById(R.id.textView14);
        image1 = findViewById(R.id.imageView1);
        image2 = findViewById(R.id.imageView2);
        image3 = findViewById(R.id.imageView3);
        image4 = findViewById(R.id.imageView4);
        image5 = findViewById(R.id.imageView5);

        no = findViewById(R.id.textView2);
        // Shows the question number together with a menu label. The next button later replaces
        // this with the number alone.
        no.setText("問"+i+"\n"+"menu");

        text = findViewById(R.id.textView3);
        text.setText("　"+ question[qn]);

        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
        button5 = findViewById(R.id.button5);
        button6 = findViewById(R.id.button6);

        button1.setText("\n（１）" + choice1[qn]+"\n");
        button2.setText("\n（２）" + choice2[qn]+"\n");
        button3.setText("\n（３）" + choice3[qn]+"\n");
        button4.setText("\n（４）" + choice4[qn]+"\n");
        button5.setText("\n（５）" + choice5[qn]+"\n");


        // The next-question button. It clears all feedback, recounts mastery, may show the
        // completion dialog, then draws, shows and persists a new question.
        button6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Returns the scroll position to the top so that the new question text is visible.
                findViewById(R.id.ScrollView).scrollTo(0, 0);

                ans1.setText("");
                ans2.setText("");
                ans3.setText("");
                ans4.setText("");
                ans5.setText("");
                hin1.setText("");
                hin2.setText("");
                hin3.setText("");
                hin4.setText("");
                hin5.setText("");

                image1.setImageResource(0);
                image2.setImageResource(0);
                image3.setImageResource(0);
                image4.setImageResource(0);
                image5.setImageResource(0);

                // Counts mastery from the point3[n] flags themselves, not from poi3. A flag that
                // was cleared by a wrong tap therefore lowers the count.
                SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);

                point = 0;

                // This loop's i is local, so the field i used for the question number and the rate
                // is untouched.
                for(int i=0; i <= allqn-1; i++){
                    x = pref.getInt("point3[" + i + "]", 0);
                    if(x==1){
                        point = point+1;
                    }
                }

                //プログレスバーの設定
                varProgressBar.setMax(allqn);

                // When point reaches allqn, the completion dialog reports i and the rate
                // right*100/i. For example, 11 correct over 14 questions gives 1100/14 = 78 with
                // integer truncation. The dialog is shown without returning, so the draw below
                // still runs and stores a new question. The data reset happens only when 戻る is
                // tapped.
                varProgressBar.setProgress(point);

                //クイズ複数終了判定
                if(point==allqn){
                    //クイズ終了のダイアログ表示
                    complete = "　おつかれさまでした。\n\n　全問正解しましたので、ここまでの成績を表示します\n\n"
                            +"解いた問題数　"+i+"問"+"\n"+"全問正解までの正答率　"
                            +(right*100/i)+"％"+"\n\n\n　戻るを押すと、この科目のデータはリセットされ、タイトルに戻ります。";

                    //ダイアログの設定
                    new AlertDialog.Builder(Activity3.this)
                            .setTitle("全問正解しました")  //タイトル
                            .setMessage(complete)  //メッセージ
                            .setIcon(R.drawable.ic_launcher)  //アイコン
                            .setPositiveButton("戻る", new DialogInterface.OnClickListener() {
                                //OKボタンのリスナー
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    // Resets the counters in memory and in storage to the
                                    // fresh-start values that onCreate checks for, so reopening
                                    // this subject starts over.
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

                                    // Clears every per-question flag from 0 to allqn-1, so the
                                    // mastery count returns to zero.
                                    for(int i=0; i <= allqn-1; i++){
                                        editor.putInt("point3[" + i + "]", 0);
                                    }

                                    editor.commit();

                                    // Finishing here lets onDestroy, with isFinishing true, show
                                    // the interstitial.
                                    finish();
                                }
                            })
                            .show();
                }

                //問題の選択
                re0 = qn;

                // re0 now holds the question being left, so the back menu item can return to it.
                Random rnd = new Random();

                qn = rnd.nextInt(allqn);

                // x is read for the drawn index, because the selection loop below tests x to skip
                // questions that are already mastered.
                x = pref.getInt("point3[" + qn + "]", 0);

                // Picks the next question with up to 31 passes. Drawing the question just left
                // (qn0) redraws and sets the loop counter back to 0, so the same question never
                // comes twice in a row. This means allqn must be at least 2 or the loop never
                // ends. A question whose flag is already 1 is redrawn only before the last pass,
                // so every redraw is checked against qn0, and a mastered question can still be
                // picked. The loop's i is local and hides the question counter field.
                for(int i=0; i <= 30; i++){
                    if (qn0 == qn){
                        qn = rnd.nextInt(allqn);
                        x = pref.getInt("point3[" + qn + "]", 0);
                        i=0;
                    }
                    if(x==1 && i<30){
                        qn = rnd.nextInt(allqn);
                        x = pref.getInt("point3[" + qn + "]", 0);
                    }
                }

                // Reloads the same resource arrays that onCreate already holds. The values are
                // unchanged, and indexing by qn stays valid.
                question=getResources().getStringArray(R.array.question3);
                choice1 =getResources().getStringArray(R.array.choice1c);
                choice2 =getResources().getStringArray(R.array.choice2c);
                choice3 =getResources().getStringArray(R.array.choice3c);
                choice4 =getResources().getStringArray(R.array.choice4c);
                choice5 =getResources().getStringArray(R.array.choice5c);
                answer =getResources().getStringArray(R.array.answer3);
                hint =getResources().getStringArray(R.array.hint3);

                // The for loop's local i ended with the loop, so this line increments the field i,
                // the question number.
                i = i+1;

                // Reopens scoring for the new question, so its first answer tap can raise right.
                sw = 0;

                no.setText("問"+i);
                text.setText("　"+question[qn]);

                // Records the shown question, so the next draw avoids it.
                qn0 = qn;

                // Stores the new position so that onCreate resumes on the same question. rig3 and
                // point3 are written by the answer handlers, not here.
                SharedPreferences.Editor editor = pref.edit();

                editor.putInt("num3", i);
                editor.putInt("que3", qn);
                editor.putInt("sw3", sw);
                editor.putInt("poi3", point);
                editor.commit();

                // The choice labels are numbered (1) to (5), matching the strings "1" to "5" that
                // answer3 holds.
                button1.setText("\n（１）" + choice1[qn]+"\n");
                button2.setText("\n（２）" + choice2[qn]+"\n");
                button3.setText("\n（３）" + choice3[qn]+"\n");
                button4.setText("\n（４）" + choice4[qn]+"\n");
                button5.setText("\n（５）" + choice5[qn]+"\n");

            }
        });
    }

    /**
     * Closes this screen. Because the activity is finishing, onDestroy shows the interstitial.
     */
    public void activity1(View v){
        finish();
    }

    /**
     * Opens MainActivity on top of this screen without finishing it.
     */
    public void MainActivity(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Judges a tap on choice 1. It clears all five feedback rows, compares answer[qn] with "1",
     * and writes the result into row 1.
     */
    public void dialog1(View v){

        //テクスト・画像の初期化
        ans1.setText("");
        ans2.setText("");
        ans3.setText("");
        ans4.setText("");
        ans5.setText("");
        hin1.setText("");
        hin2.setText("");
        hin3.setText("");
        hin4.setText("");
        hin5.setText("");

        image1.setImageResource(0);
        image2.setImageResource(0);
        image3.setImageResource(0);
        image4.setImageResource(0);
        image5.setImageResource(0);

        // A correct answer raises right only on the first tap of this question, because sw is 0
        // only until some choice has been tapped.
        if (answer[qn].equals("1")) {

            if(sw==0){
                right = right+1;
                sw = 1;

                SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                // The stored flag read here is replaced on the next line, so a first correct tap
                // always marks the question as mastered.
                x = pref.getInt("point3[" + qn + "]", 0);

                x = 1;

            }

            // When sw is already 1, x keeps its last value and that value is written below. After
            // an earlier wrong tap x is 0, so a later correct tap does not mark the question as
            // mastered. The rate is right*100/i with integer division, so right 3 and i 4 shows
            // 75%.
            ans1.setText("正解！\n現在までの正答率 " + ""+right*100/i+"％");
            hin1.setText("\n＜解説＞\n"+hint[qn]+"\n");

            image1.setImageResource(R.drawable.ic_launcher1);

            // rig3, sw3 and the flag are committed together, so leaving the screen now resumes
            // with this answer already counted.
            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);

            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("rig3", right);
            editor.putInt("sw3", sw);
            editor.putInt("point3[" + qn + "]", x);
            editor.commit();

        } else {

            // Any wrong tap, even one after a correct tap, marks the question as answered and
            // clears its mastered flag.
            sw = 1;
            x = 0;

            // Shows the correct choice number taken directly from answer3, along with the
            // unchanged rate.
            ans1.setText("正解は　"+answer[qn]+"\n現在までの正答率 " + ""+right*100/i+"％");
            hin1.setText("\n＜解説＞\n"+hint[qn]+"\n");

            image1.setImageResource(R.drawable.ic_launcher2);

            // rig3 is not written here because right did not change.
            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);

            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("sw3", sw);
            editor.putInt("point3[" + qn + "]", x);
            editor.commit();

        }
    }

    //ダイアログの設定
    public void dialog2(View v){

        //テクスト・画像の初期化
        ans1.setText("");
        ans2.setText("");
        ans3.setText("");
        ans4.setText("");
        ans5.setText("");
        hin1.setText("");
        hin2.setText("");
        hin3.setText("");
        hin4.setText("");
        hin5.setText("");

        image1.setImageResource(0);
        image2.setImageResource(0);
        image3.setImageResource(0);
        image4.setImageResource(0);
        image5.setImageResource(0);

        // Works the same as dialog1, with choice 2 and feedback row 2. The first correct tap
        // counts toward right and sets the flag; any wrong tap clears the flag.
        if (answer[qn].equals("2")) {

            if(sw==0){
                right = right+1;
                sw = 1;

                SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                x = pref.getInt("point3[" + qn + "]", 0);

                x = 1;

            }

            ans2.setText("正解！\n現在までの正答率 " + ""+right*100/i+"％");
            hin2.setText("\n＜解説＞\n"+hint[qn]+"\n");

            image2.setImageResource(R.drawable.ic_launcher1);

            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);

            SharedPreferences.Editor editor = pref.edit();

            editor.putInt("rig3", right);
            editor.putInt("sw3", sw);
            editor.putInt("point3[" + qn + "]", x);

            editor.commit();

        } else {

            sw = 1;

            x = 0;

            ans2.setText("正解は　"+answer[qn]+"\n現在までの正答率 " + ""+right*100/i+"％");
            hin2.setText("\n＜解説＞\n"+hint[qn]+"\n");

            image2.setImageResource(R.drawable.ic_launcher2);

            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);

            SharedPreferences.Editor editor = pref.edit();

            editor.putInt("sw3", sw);
            editor.putInt("point3[" + qn + "]", x);

            editor.commit();

        }
    }

    //ダイアログの設定
    public void dialog3(View v){

        //テクスト・画像の初期化
        ans1.setText("");
        ans2.setText("");
        ans3.setText("");
        ans4.setText("");
        ans5.setText("");
        hin1.setText("");
        hin2.setText("");
        hin3.setText("");
        hin4.setText("");
        hin5.setText("");

        image1.setImageResource(0);
        image2.setImageResource(0);
        image3.setImageResource(0);
        image4.setImageResource(0);
        image5.setImageResource(0);

        // Works the same as dialog1, with choice 3 and feedback row 3. A correct tap after sw is 1
        // writes back whatever x last held.
        if (answer[qn].equals("3")) {

            if(sw==0){
                right = right+1;

                sw = 1;

                SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                x = pref.getInt("point3[" + qn + "]", 0);

                x = 1;

            }

            ans3.setText("正解！\n現在までの正答率 " + ""+right*100/i+"％");
            hin3.setText("\n＜解説＞\n"+hint[qn]+"\n");

            image3.setImageResource(R.drawable.ic_launcher1);

            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);

            SharedPreferences.Editor editor = pref.edit();

            editor.putInt("rig3", right);
            editor.putInt("sw3", sw);
            editor.putInt("point3[" + qn + "]", x);

            editor.commit();

        } else {
            sw = 1;

            x = 0;

            ans3.setText("正解は　"+answer[qn]+"\n現在までの正答率 " + ""+right*100/i+"％");
            hin3.setText("\n＜解説＞\n"+hint[qn]+"\n");

            image3.setImageResource(R.drawable.ic_launcher2);

            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);

            SharedPreferences.Editor editor = pref.edit();

            editor.putInt("sw3", sw);
            editor.putInt("point3[" + qn + "]", x);

            editor.commit();

        }
    }

    //ダイアログの設定
    public void dialog4(View v){

        //テクスト・画像の初期化
        ans1.setText("");
        ans2.setText("");
        ans3.setText("");
        ans4.setText("");
        ans5.setText("");
        hin1.setText("");
        hin2.setText("");
        hin3.setText("");
        hin4.setText("");
        hin5.setText("");

        image1.setImageResource(0);
        image2.setImageResource(0);
        image3.setImageResource(0);
        image4.setImageResource(0);
        image5.setImageResource(0);

        // Works the same as dialog1, with choice 4 and feedback row 4.
        if (answer[qn].equals("4")) {

            if(sw==0){
                right = right+1;
                sw = 1;

                SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                x = pref.getInt("point3[" + qn + "]", 0);

                x = 1;

            }

            ans4.setText("正解！\n現在までの正答率 " + ""+right*100/i+"％");
            hin4.setText("\n＜解説＞\n"+hint[qn]+"\n");

            image4.setImageResource(R.drawable.ic_launcher1);

            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);

            SharedPreferences.Editor editor = pref.edit();

            editor.putInt("rig3", right);
            editor.putInt("sw3", sw);
            editor.putInt("point3[" + qn + "]", x);

            editor.commit();

        } else {
            sw = 1;

            x = 0;

            ans4.setText("正解は　"+answer[qn]+"\n現在までの正答率 " + ""+right*100/i+"％");
            hin4.setText("\n＜解説＞\n"+hint[qn]+"\n");

            image4.setImageResource(R.drawable.ic_launcher2);

            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);

            SharedPreferences.Editor editor = pref.edit();

            editor.putInt("sw3", sw);
            editor.putInt("point3[" + qn + "]", x);

            editor.commit();

        }

    }

    //ダイアログの設定
    public void dialog5(View v){

        //テクスト・画像の初期化
        ans1.setText("");
        ans2.setText("");
        ans3.setText("");
        ans4.setText("");
        ans5.setText("");
        hin1.setText("");
        hin2.setText("");
        hin3.setText("");
        hin4.setText("");
        hin5.setText("");

        image1.setImageResource(0);
        image2.setImageResource(0);
        image3.setImageResource(0);
        image4.setImageResource(0);
        image5.setImageResource(0);

        // Works the same as dialog1, with choice 5 and feedback row 5.
        if (answer[qn].equals("5")) {

            if(sw==0){
                right = right+1;
                sw = 1;

                SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                x = pref.getInt("point3[" + qn + "]", 0);

                x = 1;

            }

            ans5.setText("正解！\n現在までの正答率 " + ""+right*100/i+"％");
            hin5.setText("\n＜解説＞\n"+hint[qn]+"\n");

            image5.setImageResource(R.drawable.ic_launcher1);

            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);

            SharedPreferences.Editor editor = pref.edit();

            editor.putInt("rig3", right);
            editor.putInt("sw3", sw);
            editor.putInt("point3[" + qn + "]", x);

            editor.commit();

        } else {
            sw = 1;

            x = 0;

            ans5.setText("正解は　"+answer[qn]+"\n現在までの正答率 " + ""+right*100/i+"％");
            hin5.setText("\n＜解説＞\n"+hint[qn]+"\n");

            image5.setImageResource(R.drawable.ic_launcher2);

            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);

            SharedPreferences.Editor editor = pref.edit();

            editor.putInt("sw3", sw);
            editor.putInt("point3[" + qn + "]", x);

            editor.commit();

        }

    }

    //メインメニューのリスナー
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Returning true makes the menu items visible. Taps on them arrive in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu, menu); // res/menu/menu.xmlとソースコードを結びつける
        return true;
    }


    /**
     * Shows the same three actions as the options menu in a list dialog. Item 0 opens the
     * glossary, item 1 goes back to the previous question and item 2 resets this subject. Unlike
     * the options menu, its reset shows no toast.
     */
    public void set(View v){

        final CharSequence[] sample2 = {"用語集", "前問に戻る", "リセット"};

        //ダイアログの設定
        new AlertDialog.Builder(Activity3.this)
                .setTitle("メニュー")  //タイトル
                .setItems(sample2, new DialogInterface.OnClickListener() {
                    //OKボタンのリスナー
                    public void onClick(DialogInterface dialog, int which) {

                        // Glossary: a list of ten kana rows. Choosing a row loads the matching
                        // word and message arrays, and those two arrays must have the same length
                        // because they are indexed together.
                        if(which==0){

                            final CharSequence[] sample3 = {"あ行","か行","さ行","た行","な行","は行","ま行","や行","ら行","わ行"};

                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Activity3.this);

                            alertDialogBuilder.setTitle("用語集").setItems(sample3, new DialogInterface.OnClickListener() {
                                //OKボタンのリスナー
                                public void onClick(DialogInterface dialog, int which) {
                                    // word and message are fields, so the inner listeners read
                                    // whatever arrays were loaded by the most recent row choice.
                                    if (which == 0)  {
                                        word = getResources().getStringArray(R.array.worda);
                                        message = getResources().getStringArray(R.array.messagea);
                                    }
                                    else if (which == 1) {
                                        word = getResources().getStringArray(R.array.wordk);
                                        message = getResources().getStringArray(R.array.messagek);
                                    }
                                    else if (which == 2) {
                                        word = getResources().getStringArray(R.array.words);
                                        message = getResources().getStringArray(R.array.messages);
                                    }
                                    else if (which == 3) {
                                        word = getResources().getStringArray(R.array.wordt);
                                        message = getResources().getStringArray(R.array.messaget);
                                    }
                                    else if (which == 4) {
                                        word = getResources().getStringArray(R.array.wordn);
                                        message = getResources().getStringArray(R.array.messagen);
                                    }
                                    else if (which == 5) {
                                        word = getResources().getStringArray(R.array.wordh);
                                        message = getResources().getStringArray(R.array.messageh);
                                    }
                                    else if (which == 6) {
                                        word = getResources().getStringArray(R.array.wordm);
                                        message = getResources().getStringArray(R.array.messagem);
                                    }
                                    else if (which == 7) {
                                        word = getResources().getStringArray(R.array.wordy);
                                        message = getResources().getStringArray(R.array.messagey);
                                    }
                                    else if (which == 8) {
                                        word = getResources().getStringArray(R.array.wordr);
                                        message = getResources().getStringArray(R.array.messager);
                                    }
                                    else if (which == 9) {
                                        word = getResources().getStringArray(R.array.wordw);
                                        message = getResources().getStringArray(R.array.messagew);
                                    }

                                    // The builder is final and kept, so the もどる button can show
                                    // the same word list again after a definition has been read.
                                    final AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(Activity3.this);

                                    // The inner which is the position in word, and that position
                                    // picks both the title and the definition text.
                                    alertDialogBuilder2.setTitle(sample3[which]).setItems(word, new DialogInterface.OnClickListener() {
                                        //OKボタンのリスナー
                                        public void onClick(DialogInterface dialog, int which) {

                                            //ダイアログの設定
                                            new AlertDialog.Builder(Activity3.this)
                                                    .setTitle(word[which])  //タイトル
                                                    .setMessage(message[which])  //メッセージ
                                                    .setIcon(R.drawable.ic_launcher)  //アイコン
                                                    .setPositiveButton("もどる", new DialogInterface.OnClickListener() {
                                                        //OKボタンのリスナー
                                                        public void onClick(DialogInterface dialog, int which) {

                                                            // Shows a new dialog from the saved builder, which
                                                            // returns the user to the word list of the same kana
                                                            // row.
                                                            alertDialogBuilder2.show();

                                                        }
                                                    })
                                                    .show();

                                        }
                                    }).show();
                                }
                            }).show();
                        }

                        else if(which==1){

                            // Back to the previous question. It clears all feedback and redisplays
                            // question re0 without storing que3.
                            findViewById(R.id.ScrollView).scrollTo(0, 0);

                            //テクスト・画像の初期化
                            ans1.setText("");
                            ans2.setText("");
                            ans3.setText("");
                            ans4.setText("");
                            ans5.setText("");
                            hin1.setText("");
                            hin2.setText("");
                            hin3.setText("");
                            hin4.setText("");
                            hin5.setText("");

                            image1.setImageResource(0);
                            image2.setImageResource(0);
                            image3.setImageResource(0);
                            image4.setImageResource(0);
                            image5.setImageResource(0);

                            //問題の選択
                            qn = re0;
                            // Loads the earlier question's stored flag into x, the value a later
                            // correct tap would write back while sw is 1.
                            x = getSharedPreferences("pref", MODE_PRIVATE).getInt("point3[" + qn + "]", 0);

                            // With sw set to 1, answering the earlier question again cannot raise
                            // right. A correct tap still writes back x.
                            sw = 1;

                            // i is not decremented, so the number shown is still that of the newer
                            // question.
                            no.setText("問"+i);
                            text.setText("　"+question[qn]);

                            // Setting qn0 to this question keeps the next draw from choosing it
                            // again.
                            qn0 = qn;

                            button1.setText("\n（１）"+choice1[qn]+"\n");
                            button2.setText("\n（２）"+choice2[qn]+"\n");
                            button3.setText("\n（３）"+choice3[qn]+"\n");
                            button4.setText("\n（４）"+choice4[qn]+"\n");
                            button5.setText("\n（５）"+choice5[qn]+"\n");

                        }
                        else if(which==2){

                            // Same reset as in the completion dialog: counters go back to their
                            // fresh-start values and all flags to 0, then the screen closes.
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

                            // Local i shadows the field. The field i has already been set to 1
                            // above and is unaffected.
                            for(int i=0; i <= allqn-1; i++){
                                editor.putInt("point3[" + i + "]", 0);
                            }

                            editor.commit();

                            // finish triggers onDestroy, which shows the interstitial.
                            finish();
                        }
                    }
                }).show();
    }

    //メニューアイテムを選択したときに呼び出される
    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        //メインメニューに選択されたものは何か処理
        switch (item.getItemId()){

            // Opens the same ten-row glossary as set. It builds its dialogs from this activity and
            // shares the word and message fields.
            case R.id.item1:

                // Row positions 0 to 9 match the if chain below. The chosen row's label becomes
                // the title of the word list.
                final CharSequence[] sample2 = {"あ行","か行","さ行","た行","な行","は行","ま行","や行","ら行","わ行"};

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

                alertDialogBuilder.setTitle("用語集").setItems(sample2, new DialogInterface.OnClickListener() {
                    //OKボタンのリスナー
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0)  {
                            word = getResources().getStringArray(R.array.worda);
                            message = getResources().getStringArray(R.array.messagea);
                        }
                        else if (which == 1) {
                            word = getResources().getStringArray(R.array.wordk);
                            message = getResources().getStringArray(R.array.messagek);
                        }
                        else if (which == 2) {
                            word = getResources().getStringArray(R.array.words);
                            message = getResources().getStringArray(R.array.messages);
                        }
                        else if (which == 3) {
                            word = getResources().getStringArray(R.array.wordt);
                            message = getResources().getStringArray(R.array.messaget);
                        }
                        else if (which == 4) {
                            word = getResources().getStringArray(R.array.wordn);
                            message = getResources().getStringArray(R.array.messagen);
                        }
                        else if (which == 5) {
                            word = getResources().getStringArray(R.array.wordh);
                            message = getResources().getStringArray(R.array.messageh);
                        }
                        else if (which == 6) {
                            word = getResources().getStringArray(R.array.wordm);
                            message = getResources().getStringArray(R.array.messagem);
                        }
                        else if (which == 7) {
                            word = getResources().getStringArray(R.array.wordy);
                            message = getResources().getStringArray(R.array.messagey);
                        }
                        else if (which == 8) {
                            word = getResources().getStringArray(R.array.wordr);
                            message = getResources().getStringArray(R.array.messager);
                        }
                        else if (which == 9) {
                            word = getResources().getStringArray(R.array.wordw);
                            message = getResources().getStringArray(R.array.messagew);
                        }

                        // The builder is kept so that もどる can redisplay the word list.
                        final AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(Activity3.this);

                        alertDialogBuilder2.setTitle(sample2[which]).setItems(word, new DialogInterface.OnClickListener() {
                            //OKボタンのリスナー
                            public void onClick(DialogInterface dialog, int which) {

                                //ダイアログの設定
                                new AlertDialog.Builder(Activity3.this)
                                        .setTitle(word[which])  //タイトル
                                        .setMessage(message[which])  //メッセージ
                                        .setIcon(R.drawable.ic_launcher)  //アイコン
                                        .setPositiveButton("もどる", new DialogInterface.OnClickListener() {
                                            //OKボタンのリスナー
                                            public void onClick(DialogInterface dialog, int which) {

                                                // Shows a fresh dialog built from the saved word
                                                // list, returning to the chosen row.
                                                alertDialogBuilder2.show();

                                            }
                                        })
                                        .show();

                            }
                        }).show();
                    }
                }).show();

                return true;

            case R.id.item2:

                // Same behaviour as set's item 1: redisplays question re0, scoring stays off, and
                // the question number is unchanged.
                findViewById(R.id.ScrollView).scrollTo(0, 0);

                //テクスト・画像の初期化
                ans1.setText("");
                ans2.setText("");
                ans3.setText("");
                ans4.setText("");
                ans5.setText("");
                hin1.setText("");
                hin2.setText("");
                hin3.setText("");
                hin4.setText("");
                hin5.setText("");

                image1.setImageResource(0);
                image2.setImageResource(0);
                image3.setImageResource(0);
                image4.setImageResource(0);
                image5.setImageResource(0);

                //問題の選択
                qn = re0;
                // x takes the stored flag of question re0. That value is written back if a correct
                // tap follows while sw is 1.
                x = getSharedPreferences("pref", MODE_PRIVATE).getInt("point3[" + qn + "]", 0);

                // Prevents the revisited question from adding to right.
                sw = 1;

                no.setText("問"+i);
                text.setText("　"+question[qn]);

                qn0 = qn;

                button1.setText("\n（１）"+choice1[qn]+"\n");
                button2.setText("\n（２）"+choice2[qn]+"\n");
                button3.setText("\n（３）"+choice3[qn]+"\n");
                button4.setText("\n（４）"+choice4[qn]+"\n");
                button5.setText("\n（５）"+choice5[qn]+"\n");

                return true;

            case R.id.item3:

                // Clears this subject's counters and every point3 flag, the same as set's reset.
                // This path also confirms the reset with a centred toast.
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

                for(int i=0; i <= allqn-1; i++){
                    editor.putInt("point3[" + i + "]", 0);
                }

                editor.commit();

                // makeText is given the activity context, and the toast remains on screen after
                // finish closes the activity.
                Toast toast = Toast.makeText(this, "この科目のデータをリセットしました", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
                toast.show();

                // Closing the screen sends the user back to the previous screen, and onDestroy
                // shows the ad.
                finish();

                return true;

            default:

                // Any other item falls through to the default handling of the superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows the interstitial only when the activity is really finishing, not when it is destroyed
     * for a configuration change, so a rotation does not display an ad.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(isFinishing()){
            interstitial.show();
        }
    }

}
