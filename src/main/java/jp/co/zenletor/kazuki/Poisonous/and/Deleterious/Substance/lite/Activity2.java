/*
 * Runs a ten-question multiple-choice quiz and keeps its progress in the "pref" SharedPreferences
 * file, so a session resumes where it stopped. onCreate restores the counters and shows either a
 * random question or the saved one. Each choice handler grades the tap against the answer array
 * and stores a per-question solved flag under a "point2[k]" key. The next button counts those
 * flags, offers a final summary and reset once all are set, then draws another question and saves
 * the position. Menus open term lists, re-show the previous question, or clear this subject's keys
 * and close, and an interstitial ad loaded at creation is shown when the screen finishes.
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
 * Quiz state lives partly in fields and partly in preferences, and every handler below keeps the
 * two in step with synchronous commit() calls.
 */
public class Activity2 extends AppCompatActivity {

    public static final String PASS_STR = "passString";
    public static final String RETURN_STR = "returnString";
    public static final int REQUEST_CODE = 1;

    /**
     * Created and requested in onCreate, and shown only from onDestroy while the activity is
     * finishing.
     */
    private InterstitialAd interstitial;

    /**
     * Ordinal of the question on screen, counting every question shown including repeats. It is
     * also the divisor of every accuracy percentage, and the shown code never sets it below 1,
     * which keeps that division defined.
     */
    private int i;
    /**
     * qn indexes all the parallel question resource arrays and stays in 0..allqn-1. list2 mirrors
     * a one-shot preference flag that makes onCreate resume the saved question.
     */
    private int qn, list2;
    /**
     * right counts first answers that were correct. sw is 0 until the current question is answered
     * and then 1, so only the first tap on a question can raise right. qn0 is the index just
     * shown, so the next draw can avoid repeating it. x carries the solved flag that a choice
     * handler writes to "point2[qn]".
     */
    private int right, sw, qn0, x;
    /**
     * Index of the question shown before the latest draw, used by the two "previous question" menu
     * paths. It is not restored from preferences, so it is 0 until next has been tapped in this
     * instance.
     */
    private int re0;
    /**
     * allqn is the question count and must not exceed the length of any question resource array.
     * point is the number of questions whose stored flag is 1, and it drives the progress bar.
     */
    private int allqn, point;
    private TextView no, text, ans1, ans2, ans3, ans4, ans5, hin1, hin2,
            hin3, hin4, hin5, rig;
    private ProgressBar progressBar;
    private String[] question, choice1, choice2, choice3, choice4, choice5, answer, hint, word, message;
    private int[] point2;
    private String complete;
    private ImageView image1, image2, image3, image4, image5;
    private Button button1, button2, button3, button4, button5, button6;
    private String hint2;
    private String title;

    /**
     * Gives defaults that onCreate mostly overwrites from preferences. qn0 starts at 500, a value
     * no nextInt(allqn) draw can equal, and onCreate replaces it before any draw.
     */
    public Activity2 (){
        allqn = 10;
        i = 1;
        sw = 0;
        qn0 = 500;
        re0 = 0;
        qn = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_1);

        // The ad is requested here, at creation, so it has the screen's lifetime to load before
        // onDestroy asks to show it.
        interstitial = new InterstitialAd(this);

        // 広告ユニットIDの設定
        interstitial.setAdUnitId(getString(R.string.AD_UNIT_ID));

        AdRequest adRequest = new AdRequest.Builder().build();

        // AdMobにリクエストを送る
        interstitial.loadAd(adRequest);

        progressBar = findViewById(R.id.progressBar1);

        //current question numbers
        SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
        // Missing keys fall back to a fresh session: question 1, no correct answers, unanswered,
        // nothing solved.
        i = pref.getInt("num2", 1);
        right = pref.getInt("rig2", 0);
        sw = pref.getInt("sw2",0);
        point = pref.getInt("poi2", 0);

        // The bar starts from poi2 as saved at the last next tap; it is only recounted from the
        // per-question flags on the next tap.
        progressBar.setMax(allqn);
        progressBar.setProgress(point);

        //Chose issues
        Random rnd = new Random();
        // i is 1 on a fresh start or after a reset, so a random question is drawn, unanswered and
        // unscored, since que2 is not saved before the first next tap. Otherwise the question saved
        // under que2 is resumed.
        if(i==1){
            // nextInt(allqn) yields 0 to 9 with allqn at 10.
            qn = rnd.nextInt(allqn);
            qn0 = qn;
            sw = 0;
            right = 0;
            // Only sw2 and rig2 are cleared here; num2 already holds 1 whenever this branch runs.
            pref.edit().putInt("sw2", sw).putInt("rig2", right).commit();
        }
        else {
            // If que2 was never saved the default index 1 is used.
            qn = pref.getInt("que2", 1);
            x = pref.getInt("point2[" + qn + "]",0);
            qn0 = qn;
        }

        // Runs after the branch above and overrides whichever question it picked. The flag is
        // cleared at once so it applies to a single launch, and sw is set to 0 so the resumed
        // question can still be scored.
        list2 = pref.getInt("list2",0);
        if (list2==1) {
            qn = pref.getInt("que2", 1);
            qn0 = qn;
            SharedPreferences.Editor Sp0 = pref.edit();
            Sp0.putInt("list2",0);
            Sp0.commit();
            sw = 0;
        }

        // These arrays are parallel and indexed by qn, so each needs at least allqn entries;
        // answer holds the correct choice number as text.
        question = getResources().getStringArray(R.array.question2);
        choice1 = getResources().getStringArray(R.array.choice1b);
        choice2 = getResources().getStringArray(R.array.choice2b);
        choice3 = getResources().getStringArray(R.array.choice3b);
        choice4 = getResources().getStringArray(R.array.choice4b);
        choice5 = getResources().getStringArray(R.array.choice5b);
        answer = getResources().getStringArray(R.array.answer2);
        hint = getResources().getStringArray(R.array.hint2);

        //answer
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


        //issue numbers
        no = findViewById(R.id.textView2);
        // Only this first header carries the extra line; later updates from the next button show
        // just the number.
        no.setText("問"+i+"\n"+"menu");
        //issue contents
        text = findViewById(R.id.textView3);
        text.setText("　"+question[qn]);

        //button
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
        button5 = findViewById(R.id.button5);
        button6 = findViewById(R.id.button6);

        // Button k shows entry qn of array choicek, and the matching dialogk handler grades it.
        button1.setText("\n（１）"+choice1[qn]+"\n");
        button2.setText("\n（２）"+choice2[qn]+"\n");
        button3.setText("\n（３）"+choice3[qn]+"\n");
        button4.setText("\n（４）"+choice4[qn]+"\n");
        button5.setText("\n（５）"+choice5[qn]+"\n");

        //next button
        button6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ScrollView scroll = findViewById(R.id.ScrollView);
                scroll.scrollTo(0, 0);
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

                SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                // The count is rebuilt from the ten stored flags on every tap rather than trusted
                // from poi2, so a flag cleared by a wrong answer lowers it again.
                point = 0;
                for (int s1 = 0; s1 <= allqn-1; s1++) {
                    x=pref.getInt("point2[" + s1 + "]",0);
                    if(x==1){
                        point=point+1;
                    }
                }

                progressBar.setMax(allqn);
                progressBar.setProgress(point);

                // Completion needs all allqn flags at 1. The rate uses integer division: after i =
                // 14 questions with right = 10, 10*100/14 gives 71. The dialog is shown without
                // returning, so the code below still draws and saves a next question underneath
                // it.
                if(point==allqn){
                    complete = "　おつかれさまでした。\n\n　全問正解しましたので、ここまでの成績を表示します\n\n"
                            +"解いた問題数　"+i+"問\n"+"全問正解までの正答率　"+right*100/i+"％"+"\n\n\n"
                            +"　戻るを押すと、この科目のデータはリセットされ、タイトルに戻ります。";

                    new AlertDialog.Builder(Activity2.this).setTitle("全問正解しました")
                            .setMessage(complete)
                            .setIcon(R.drawable.ic_launcher)
                            .setPositiveButton("戻る", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming zeroes the counters and all ten flags and commits
                                    // before finish(), so the next onCreate sees i == 1 and starts
                                    // with a random question.
                                    i=1;
                                    sw=0;
                                    right=0;
                                    point=0;
                                    SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                                    SharedPreferences.Editor Sp0 = pref.edit();
                                    Sp0.putInt("sw2", sw);
                                    Sp0.putInt("num2", i);
                                    Sp0.putInt("rig2", right);
                                    Sp0.putInt("poi2", point);
                                    for (int s1 = 0; s1 <= allqn-1; s1++) {
                                        Sp0.putInt("point2["+s1+"]",0);
                                    }
                                    Sp0.commit();
                                    finish();
                                }
                            })
                            .show();
                }

                // Saved before qn is replaced, so the previous-question paths can return to it.
                re0 = qn;
                Random rnd = new Random();
                qn = rnd.nextInt(allqn);
                x = pref.getInt("point2[" + qn + "]",0);
                // Whenever the draw equals qn0, s1 is set back to 0, so the loop can only end on a
                // pass whose first check finds a different index; the result therefore never
                // repeats the last question, which needs allqn of at least 2 for the loop to end.
                // Example: qn0 = 3 and the draw is 3, so s1 becomes 0, the loop increments it to 1
                // and draws again.
                for (int s1 = 0; s1 <= 30; s1++) {
                    if(qn0==qn){
                        qn = rnd.nextInt(allqn);
                        x = pref.getInt("point2[" + qn + "]",0);
                        s1=0;
                    }

                    // A draw already marked solved is replaced once per pass but the last, and the
                    // new draw is checked on the next pass. So an unsolved question is likely after
                    // 31 passes, but the loop does not wait for one. When every flag is 1, whatever
                    // was drawn last is used.
                    if(x==1 && s1<30){
                        qn = rnd.nextInt(allqn);
                        x = pref.getInt("point2[" + qn + "]",0);
                    }
                }

                // The same resources as in onCreate are read again; their contents do not change
                // between taps.
                question = getResources().getStringArray(R.array.question2);
                choice1 = getResources().getStringArray(R.array.choice1b);
                choice2 = getResources().getStringArray(R.array.choice2b);
                choice3 = getResources().getStringArray(R.array.choice3b);
                choice4 = getResources().getStringArray(R.array.choice4b);
                choice5 = getResources().getStringArray(R.array.choice5b);
                answer = getResources().getStringArray(R.array.answer2);
                hint = getResources().getStringArray(R.array.hint2);


                // i rises on every next tap, answered or not, so unanswered questions still lower
                // the accuracy shown by right*100/i.
                i++;
                sw=0;
                no.setText("問"+i);
                text.setText("　"+question[qn]);
                // Becomes the value the next draw must avoid.
                qn0 = qn;
                // que2 lets onCreate resume this exact question. rig2 is not written here because
                // only the choice handlers change right.
                SharedPreferences.Editor Sp0 = pref.edit();
                Sp0.putInt("num2", i);
                Sp0.putInt("que2", qn);
                Sp0.putInt("sw2", sw);
                Sp0.putInt("poi2", point);
                Sp0.commit();
                button1.setText("\n（１）"+choice1[qn]+"\n");
                button2.setText("\n（２）"+choice2[qn]+"\n");
                button3.setText("\n（３）"+choice3[qn]+"\n");
                button4.setText("\n（４）"+choice4[qn]+"\n");
                button5.setText("\n（５）"+choice5[qn]+"\n");

            }
        });


    }

    /**
     * Finishing here makes isFinishing() true in onDestroy, so the interstitial is shown.
     */
    public void activity1(View v) {
        finish();
    }

    /**
     * MainActivity is started on top; this activity is not finished, so its state stays in memory.
     */
    public void MainActivity(View v) {
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
    }
    /**
     * Grades choice 1. It first clears all five feedback areas so only the tapped choice's result
     * shows.
     */
    public void dialog1(View v) {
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
        // The answer array stores the correct choice number as a string, so "1" means choice 1 is
        // right.
        if (answer[qn].equals("1")) {
            // Only the first answer to a question can raise right and set the flag to 1. If a
            // wrong tap came first, x is already 0 from that branch, so a later correct tap leaves
            // "point2[qn]" at 0 and the question can be drawn again.
            if (sw==0) {
                right = right + 1;
                sw=1;
                SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                x = pref.getInt("point2[" + qn + "]",0);
                x=1;
            }
            // Integer percentage: right = 3 after i = 4 questions shows 75.
            ans1.setText("正解！\n現在までの正答率 " + right * 100 / i+"％");
            hin1.setText("\n＜解説＞\n"+hint[qn]+"\n");
            image1.setImageResource(R.drawable.ic_launcher1);

            // The flag is written even when sw was already 1; after a previous-question jump x
            // holds the stored flag, so the value written back is unchanged.
            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
            SharedPreferences.Editor Sp0 = pref.edit();
            Sp0.putInt("rig2", right);
            Sp0.putInt("sw2", sw);
            Sp0.putInt("point2[" + qn + "]", x);
            Sp0.commit();
        } else {
            // A wrong tap marks the question answered, so a later correct tap cannot score, and it
            // sets the flag to 0 even if the question was solved before. rig2 is not written since
            // right does not change.
            sw=1;x=0;
            ans1.setText("正解は　" +answer[qn]+ "\n現在までの正答率 " + right * 100 / i+"％");
            hin1.setText("\n＜解説＞\n"+hint[qn]+"\n");
            image1.setImageResource(R.drawable.ic_launcher2);

            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
            SharedPreferences.Editor Sp0 = pref.edit();
            Sp0.putInt("sw2", sw);
            Sp0.putInt("point2[" + qn + "]", x);
            Sp0.commit();
        }
    }
    /**
     * Same grading as dialog1 for choice 2, with its result shown in the second feedback area.
     */
    public void dialog2(View v) {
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
        if (answer[qn].equals("2")) {
            if (sw==0) {
                right = right + 1;
                sw=1;
                SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                x = pref.getInt("point2[" + qn + "]",0);
                x=1;
            }
            ans2.setText("正解！\n現在までの正答率 " + right * 100/ i+"％");
            hin2.setText("\n＜解説＞\n"+hint[qn]+"\n");
            image2.setImageResource(R.drawable.ic_launcher1);

            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
            SharedPreferences.Editor Sp0 = pref.edit();
            Sp0.putInt("rig2", right);
            Sp0.putInt("sw2", sw);
            Sp0.putInt("point2[" + qn + "]", x);
            Sp0.commit();

        } else {
            sw=1;x=0;
            ans2.setText("正解は　" +answer[qn]+ "\n現在までの正答率 " + right * 100 / i+"％");
            hin2.setText("\n＜解説＞\n"+hint[qn]+"\n");
            image2.setImageResource(R.drawable.ic_launcher2);

            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
            SharedPreferences.Editor Sp0 = pref.edit();
            Sp0.putInt("sw2", sw);
            Sp0.putInt("point2[" + qn + "]", x);
            Sp0.commit();
        }
    }
    /**
     * Same grading as dialog1 for choice 3, with its result shown in the third feedback area.
     */
    public void dialog3(View v) {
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
        if (answer[qn].equals("3")) {
            if (sw==0) {
                right = right + 1;
                sw=1;
                SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                x = pref.getInt("point2[" + qn + "]",0);
                x=1;
            }
            ans3.setText("正解！\n現在までの正答率 " + right * 100 / i+"％");
            hin3.setText("\n＜解説＞\n"+hint[qn]+"\n");
            image3.setImageResource(R.drawable.ic_launcher1);

            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
            SharedPreferences.Editor Sp0 = pref.edit();
            Sp0.putInt("rig2", right);
            Sp0.putInt("sw2", sw);
            Sp0.putInt("point2[" + qn + "]", x);
            Sp0.commit();
        } else {
            sw=1;x=0;
            ans3.setText("正解は　" +answer[qn]+ "\n現在までの正答率 " + right * 100 / i+"％");
            hin3.setText("\n＜解説＞\n"+hint[qn]+"\n");
            image3.setImageResource(R.drawable.ic_launcher2);

            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
            SharedPreferences.Editor Sp0 = pref.edit();
            Sp0.putInt("sw2", sw);
            Sp0.putInt("point2[" + qn + "]", x);
            Sp0.commit();
        }
    }
    /**
     * Same grading as dialog1 for choice 4, with its result shown in the fourth feedback area.
     */
    public void dialog4(View v) {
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
        if (answer[qn].equals("4")) {
            if (sw==0) {
                right = right + 1;
                sw=1;
                SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                x = pref.getInt("point2[" + qn + "]",0);
                x=1;
            }
            ans4.setText("正解！\n現在までの正答率 " + right * 100 / i+"％");
            hin4.setText("\n＜解説＞\n"+hint[qn]+"\n");
            image4.setImageResource(R.drawable.ic_launcher1);

            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
            SharedPreferences.Editor Sp0 = pref.edit();
            Sp0.putInt("rig2", right);
            Sp0.putInt("sw2", sw);
            Sp0.putInt("point2[" + qn + "]", x);
            Sp0.commit();
        } else {
            sw=1;x=0;
            ans4.setText("正解は　" +answer[qn]+ "\n現在までの正答率 " + right * 100 / i+"％");
            hin4.setText("\n＜解説＞\n"+hint[qn]+"\n");
            image4.setImageResource(R.drawable.ic_launcher2);

            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
            SharedPreferences.Editor Sp0 = pref.edit();
            Sp0.putInt("sw2", sw);
            Sp0.putInt("point2[" + qn + "]", x);
            Sp0.commit();
        }
    }
    /**
     * Same grading as dialog1 for choice 5, with its result shown in the fifth feedback area.
     */
    public void dialog5(View v) {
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
        if (answer[qn].equals("5")) {
            if (sw==0) {
                right = right + 1;
                sw=1;
                SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                x = pref.getInt("point2[" + qn + "]",0);
                x=1;
            }
            ans5.setText("正解！\n現在までの正答率 " + right * 100 / i+"％");
            hin5.setText("\n＜解説＞\n"+hint[qn]+"\n");
            image5.setImageResource(R.drawable.ic_launcher1);

            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
            SharedPreferences.Editor Sp0 = pref.edit();
            Sp0.putInt("rig2", right);
            Sp0.putInt("sw2", sw);
            Sp0.putInt("point2[" + qn + "]", x);
            Sp0.commit();
        } else {
            sw=1;x=0;
            ans5.setText("正解は　" +answer[qn]+ "\n現在までの正答率 " + right * 100 / i+"％");
            hin5.setText("\n＜解説＞\n"+hint[qn]+"\n");
            image5.setImageResource(R.drawable.ic_launcher2);

            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
            SharedPreferences.Editor Sp0 = pref.edit();
            Sp0.putInt("sw2", sw);
            Sp0.putInt("point2[" + qn + "]", x);
            Sp0.commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Shows a three-item dialog whose indices 0, 1 and 2 run the same steps as options items
     * item1, item2 and item3, except that the reset path here shows no toast.
     */
    public void set(View v) {
        final String[] menu = {"用語集","前問に戻る","リセット",};
        new AlertDialog.Builder(Activity2.this).setTitle("メニュー")
                .setItems(menu, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if(which==0){
                            // This array shadows the outer menu, so menu[which] below reads one of
                            // these ten group titles.
                            final String[] menu = {"あ行","か行","さ行","た行","な行","は行","ま行","や行","ら行","わ行",};
                            new AlertDialog.Builder(Activity2.this).setTitle("用語集")
                                    .setItems(menu, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // Each group picks a pair of word and message arrays
                                            // that must match in length, since word[k] titles the
                                            // dialog that shows message[k].
                                            if (which == 0) {
                                                word = getResources().getStringArray(R.array.worda);
                                                message = getResources().getStringArray(R.array.messagea);
                                            } else if (which == 1) {
                                                word = getResources().getStringArray(R.array.wordk);
                                                message = getResources().getStringArray(R.array.messagek);
                                            } else if(which==2){
                                                word = getResources().getStringArray(R.array.words);
                                                message = getResources().getStringArray(R.array.messages);
                                            }else if(which==3){
                                                word = getResources().getStringArray(R.array.wordt);
                                                message = getResources().getStringArray(R.array.messaget);
                                            }else if(which==4){
                                                word = getResources().getStringArray(R.array.wordn);
                                                message = getResources().getStringArray(R.array.messagen);
                                            }else if(which==5){
                                                word = getResources().getStringArray(R.array.wordh);
                                                message = getResources().getStringArray(R.array.messageh);
                                            }else if(which==6){
                                                word = getResources().getStringArray(R.array.wordm);
                                                message = getResources().getStringArray(R.array.messagem);
                                            }else if(which==7){
                                                word = getResources().getStringArray(R.array.wordy);
                                                message = getResources().getStringArray(R.array.messagey);
                                            }else if(which==8){
                                                word = getResources().getStringArray(R.array.wordr);
                                                message = getResources().getStringArray(R.array.messager);
                                            }else if(which==9){
                                                word = getResources().getStringArray(R.array.wordw);
                                                message = getResources().getStringArray(R.array.messagew);
                                            }


                                            // The builder is kept so the detail dialog's back
                                            // button can rebuild and show the same term list
                                            // again.
                                            AlertDialog.Builder alertDialogBuilder2=new AlertDialog.Builder(Activity2.this);
                                            alertDialogBuilder2.setTitle(menu[which]).setItems(word, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    new AlertDialog.Builder(Activity2.this).setTitle(word[which])
                                                            .setMessage(message[which])
                                                            .setIcon(R.drawable.ic_launcher)
                                                            .setPositiveButton("もどる", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    alertDialogBuilder2.show();
                                                                }
                                                            })
                                                            .show();
                                                }

                                            }).show();

                                        }



                                    }).show();
                        }else if (which == 1) {


                            // Returns to re0 without changing i, right or any counter. sw is set
                            // to 1 so a tap here cannot raise right, and x takes the stored flag
                            // so a correct tap writes it back unchanged. Nothing is saved, so a
                            // restart still resumes que2.
                            ScrollView scroll = findViewById(R.id.ScrollView);
                            scroll.scrollTo(0, 0);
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
                            qn = re0;
                            x = getSharedPreferences("pref", MODE_PRIVATE).getInt("point2[" + qn + "]",0);
                            sw=1;
                            no.setText("問"+i);
                            text.setText("　"+question[qn]);
                            qn0 = qn;

                            button1.setText("\n（１）"+choice1[qn]+"\n");
                            button2.setText("\n（２）"+choice2[qn]+"\n");
                            button3.setText("\n（３）"+choice3[qn]+"\n");
                            button4.setText("\n（４）"+choice4[qn]+"\n");
                            button5.setText("\n（５）"+choice5[qn]+"\n");


                        } else if (which == 2) {

                            // Clears the counters and all ten flags, then closes the screen. que2
                            // and list2 are left as they are; with num2 at 1 the next onCreate
                            // draws a random question anyway.
                            i=1;
                            sw=0;
                            right=0;
                            point=0;
                            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                            SharedPreferences.Editor Sp0 = pref.edit();
                            Sp0.putInt("sw2", sw);
                            Sp0.putInt("num2", i);
                            Sp0.putInt("rig2", right);
                            Sp0.putInt("poi2", point);
                            for (int s1 = 0; s1 <= allqn-1; s1++) {
                                Sp0.putInt("point2["+s1+"]",0);
                            }
                            Sp0.commit();
                            finish();
                        }
                    }
                }).show();



    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // item1, item2 and item3 repeat the three paths of set(); any other item goes to the
        // default handling.
        switch (id) {
            case R.id.item1:
                final String[] menu = {"あ行","か行","さ行","た行","な行","は行","ま行","や行","ら行","わ行",};
                new AlertDialog.Builder(this).setTitle("用語集")
                        .setItems(menu, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (which == 0) {
                                    word = getResources().getStringArray(R.array.worda);
                                    message = getResources().getStringArray(R.array.messagea);
                                } else if (which == 1) {
                                    word = getResources().getStringArray(R.array.wordk);
                                    message = getResources().getStringArray(R.array.messagek);
                                } else if(which==2){
                                    word = getResources().getStringArray(R.array.words);
                                    message = getResources().getStringArray(R.array.messages);
                                }else if(which==3){
                                    word = getResources().getStringArray(R.array.wordt);
                                    message = getResources().getStringArray(R.array.messaget);
                                }else if(which==4){
                                    word = getResources().getStringArray(R.array.wordn);
                                    message = getResources().getStringArray(R.array.messagen);
                                }else if(which==5){
                                    word = getResources().getStringArray(R.array.wordh);
                                    message = getResources().getStringArray(R.array.messageh);
                                }else if(which==6){
                                    word = getResources().getStringArray(R.array.wordm);
                                    message = getResources().getStringArray(R.array.messagem);
                                }else if(which==7){
                                    word = getResources().getStringArray(R.array.wordy);
                                    message = getResources().getStringArray(R.array.messagey);
                                }else if(which==8){
                                    word = getResources().getStringArray(R.array.wordr);
                                    message = getResources().getStringArray(R.array.messager);
                                }else if(which==9){
                                    word = getResources().getStringArray(R.array.wordw);
                                    message = getResources().getStringArray(R.array.messagew);
                                }


                                // As in set(), the builder is reused by the back button to reopen
                                // the list for the chosen group.
                                AlertDialog.Builder alertDialogBuilder2=new AlertDialog.Builder(Activity2.this);
                                alertDialogBuilder2.setTitle(menu[which]).setItems(word, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        new AlertDialog.Builder(Activity2.this).setTitle(word[which])
                                                .setMessage(message[which])
                                                .setIcon(R.drawable.ic_launcher)
                                                .setPositiveButton("もどる", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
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
                // back to the previous question
                ScrollView scroll = findViewById(R.id.ScrollView);
                scroll.scrollTo(0, 0);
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
                // qn and qn0 both become re0, so the next draw avoids the question re-shown here
                // rather than the one it replaced.
                qn = re0;
                x = getSharedPreferences("pref", MODE_PRIVATE).getInt("point2[" + qn + "]",0);
                sw=1;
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

                // Same reset as the third entry of set(), with a centred toast added before the
                // screen closes.
                i=1;
                sw=0;
                right=0;
                point=0;
                SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
                SharedPreferences.Editor Sp0 = pref.edit();
                Sp0.putInt("sw2", sw);
                Sp0.putInt("num2", i);
                Sp0.putInt("rig2", right);
                Sp0.putInt("poi2", point);
                for (int s1 = 0; s1 <= allqn-1; s1++) {
                    Sp0.putInt("point2["+s1+"]",0);
                }
                Sp0.commit();


                Toast toast = Toast.makeText(this, "この科目のデータをリセットしました", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * isFinishing() is true after finish() or a back press but false when the system destroys the
     * activity to recreate it, such as on rotation, so the ad appears only on a real exit.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 画面を閉じるときにインタースティシャル広告を表示する
        if (isFinishing()) {
            interstitial.show();
        }
    }


}
