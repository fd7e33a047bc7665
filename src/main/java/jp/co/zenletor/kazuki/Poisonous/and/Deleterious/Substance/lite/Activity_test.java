/*
 * Runs a thirty-question multiple-choice quiz in three blocks of ten. Questions 1-10, 11-20 and
 * 21-30 each take their text, five choices, answers and explanations from their own set of
 * string-array resources, at a random index qn from 0 to 9. Progress is kept in the
 * SharedPreferences file "pref" under num4 (question number), qn4 (current index), sw4 (answered
 * lock) and rig4a to rig4c (block scores), so onCreate can reopen the same question with the same
 * score. The five choice methods mark a tap and score at most once per question. The button6
 * listener advances to the next question and draws a new index checked against earlier draws;
 * after question 30 it shows percentages, prepends them to a saved history and clears the round,
 * while menus open a kana-indexed glossary or reset the saved round.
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Activity_test extends AppCompatActivity {
	
	/**
	 * Current question number: 1 to 30 while a round runs, 0 after the results are shown until the
	 * next button6 tap, and 31 only inside that tap before the reset.
	 */
	private int i = 1;    //問題数の初期設定
	private TextView no;  //問題番号の表示用
	private TextView text;//問題（文章）の表示用
	private TextView ans1;//解答１～５の表示用
	private TextView ans2;
	private TextView ans3;
	private TextView ans4;
	private TextView ans5;
	private TextView hin1;//解説１～５の表示用
	private TextView hin2;
	private TextView hin3;
	private TextView hin4;
	private TextView hin5;
	private TextView result1;     //結果１の表示用
	private TextView result2;     // 結果２の表示用
	private Button button1;       //ボタン１～５の表示用
	private Button button2;
	private Button button3;
	private Button button4;
	private Button button5;
	private Button button6;         //次の問題ボタン
	private String[] answer;        //解答
	private String[] hint;          //解説
	private String[] word;          //単語集用
	private String[] message;
	/**
	 * Each shows the hit or miss picture beside its choice; setting resource 0 clears it.
	 */
	private ImageView image1;       //○×画像用
	private ImageView image2;
	private ImageView image3;
	private ImageView image4;
	private ImageView image5;
	/**
	 * 0 while the shown question is unanswered and 1 once any choice is tapped; the choice methods
	 * add to a score only at 0, so each question counts at most once.
	 */
	private int sw = 0;             //途中書き換え防止
	/**
	 * Correct counts for questions 1-10, 11-20 and 21-30, each from 0 to 10, saved as rig4a, rig4b
	 * and rig4c.
	 */
	private int right1;             //問題の正解数
	private int right2;
	private int right3;
	/**
	 * Indexed by question number 1 to 30 and holding the qn drawn for it; 1000 marks an unused
	 * slot and can never equal a draw from nextInt(10).
	 */
	private int[] qu;               //問題番号
	/**
	 * Index into the current block's question, choice, answer and hint arrays; every draw is
	 * nextInt(10), so each of those arrays must hold at least ten entries.
	 */
	private int qn = 0;             //問題番号を選ぶための乱数
	
	public static final String RETURN_STR = "returnString";
	public static final String PASS_STR = "passString";
    public static final int REQUEST_CODE = 1;
	
	/**
	 * Loaded once in onCreate and loaded again right after it is shown at the end of a round.
	 */
	private InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		
		//---------広告に関して-----------------------------------------------------------------------
		//インタースティシャル（全画面広告）の作成
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId(this.getString(R.string.AD_UNIT_ID));
	    
	    //広告の読み込み
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // Loading starts here so that an ad can be ready by the time the results tap or onDestroy
	    // calls show.
	    interstitial.loadAd(adRequest);
		//---------広告に関して-----------------------------------------------------------------------
		
		SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
		// Restores the saved round; a missing num4 starts at question 1, and missing scores and
		// lock start at 0.
		i = pref.getInt("num4", 1);
		right1 = pref.getInt("rig4a", 0);
		right2 = pref.getInt("rig4b", 0);
		right3 = pref.getInt("rig4c", 0);
		qn = pref.getInt("qn4", 1);
		sw = pref.getInt("sw4", 0);
		
		// 31 slots let question numbers 1 to 30 index the array directly, so slot 0 is never
		// filled.
		qu = new int[31];                                                                 //問題番号の配列
		for (int h = 0; h <= 30; h++) {qu[h] = 1000;}                                     //同じ問題が出題されない為の対策（ループ周期を越える乱数を入れる ※配列外参照は起こらない）
		
		// A saved num4 of 0 means the previous round's results were shown, so reopening the screen
		// starts a new round at question 1.
		if (i==0){i = 1;}
		// Question 1 always draws a new qn, even when a saved round is reopened at question 1, so
		// its lock and score start again. Later numbers reuse the saved "qn4" so the same question
		// comes back.
		if (i == 1) {
			Random rnd = new Random();
			qn = rnd.nextInt(10);
			qu[i] = qn;
			sw = 0;
			right1 = 0;
			
			// Storing the cleared first-block score and lock keeps a score from an earlier pass at
			// question 1 from being carried into this round.
			SharedPreferences.Editor trig1 = pref.edit();
			trig1.putInt("qn4", qn);
			trig1.putInt("sw4", sw);
			trig1.putInt("rig4a", right1);
			trig1.commit();
			
			// The first block's resources; the ten-entry rule for qn holds for every array read
			// below as well.
			String[] question = getResources().getStringArray(R.array.question1);    //問題文の配列
			String[] choice1 = getResources().getStringArray(R.array.choice1a);       //選択肢１の配列
			String[] choice2 = getResources().getStringArray(R.array.choice2a);
			String[] choice3 = getResources().getStringArray(R.array.choice3a);
			String[] choice4 = getResources().getStringArray(R.array.choice4a);
			String[] choice5 = getResources().getStringArray(R.array.choice5a);
			
			ans1 = findViewById(R.id.textView5);                           //取得した内容の反映処理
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
			
			result1 = findViewById(R.id.textView15);
			result2 = findViewById(R.id.textView16);
			
			no = findViewById(R.id.textView2);
			// The label shows the number i followed by a second line reading "menu".
			no.setText("問" + i + "\nmenu");
			
			text = findViewById(R.id.textView3);		
			text.setText("　" + question[qn]);
			
			button1 = findViewById(R.id.button1);
			button2 = findViewById(R.id.button2);
			button3 = findViewById(R.id.button3);
			button4 = findViewById(R.id.button4);
			button5 = findViewById(R.id.button5);
			button6 = findViewById(R.id.button6);
			
			button1.setText("\n（１）" + choice1[qn] + "\n");
			button2.setText("\n（２）" + choice2[qn] + "\n");
			button3.setText("\n（３）" + choice3[qn] + "\n");
			button4.setText("\n（４）" + choice4[qn] + "\n");
			button5.setText("\n（５）" + choice5[qn] + "\n");
		}
		else if (i <= 10) {
			// Only the current slot is refilled; slots for earlier questions stay 1000 after
			// re-creation, so the repeat check in the button6 listener covers only draws made
			// since this screen was created.
			qu[i] = qn;
			
			String[] question = getResources().getStringArray(R.array.question1);
			String[] choice1 = getResources().getStringArray(R.array.choice1a);
			String[] choice2 = getResources().getStringArray(R.array.choice2a);
			String[] choice3 = getResources().getStringArray(R.array.choice3a);
			String[] choice4 = getResources().getStringArray(R.array.choice4a);
			String[] choice5 = getResources().getStringArray(R.array.choice5a);
			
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
			
			result1 = findViewById(R.id.textView15);
			result2 = findViewById(R.id.textView16);
			
			no = findViewById(R.id.textView2);
			no.setText("問" + i + "\nmenu");
			
			text = findViewById(R.id.textView3);
			text.setText("　" + question[qn]);
			
			button1 = findViewById(R.id.button1);
			button2 = findViewById(R.id.button2);
			button3 = findViewById(R.id.button3);
			button4 = findViewById(R.id.button4);
			button5 = findViewById(R.id.button5);
			button6 = findViewById(R.id.button6);
			
			button1.setText("\n（１）" + choice1[qn] + "\n");
			button2.setText("\n（２）" + choice2[qn] + "\n");
			button3.setText("\n（３）" + choice3[qn] + "\n");
			button4.setText("\n（４）" + choice4[qn] + "\n");
			button5.setText("\n（５）" + choice5[qn] + "\n");
		}
		
		else if (i <= 20) {
			qu[i] = qn;
			
			String[] question = getResources().getStringArray(R.array.question2);
			String[] choice1 = getResources().getStringArray(R.array.choice1b);
			String[] choice2 = getResources().getStringArray(R.array.choice2b);
			String[] choice3 = getResources().getStringArray(R.array.choice3b);
			String[] choice4 = getResources().getStringArray(R.array.choice4b);
			String[] choice5 = getResources().getStringArray(R.array.choice5b);
			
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
			
			result1 = findViewById(R.id.textView15);
			result2 = findViewById(R.id.textView16);
			
			no = findViewById(R.id.textView2);
			no.setText("問" + i + "\nmenu");
			
			text = findViewById(R.id.textView3);
			text.setText("　" + question[qn]);
			
			button1 = findViewById(R.id.button1);
			button2 = findViewById(R.id.button2);
			button3 = findViewById(R.id.button3);
			button4 = findViewById(R.id.button4);
			button5 = findViewById(R.id.button5);
			button6 = findViewById(R.id.button6);
			
			button1.setText("\n（１）" + choice1[qn] + "\n");
			button2.setText("\n（２）" + choice2[qn] + "\n");
			button3.setText("\n（３）" + choice3[qn] + "\n");
			button4.setText("\n（４）" + choice4[qn] + "\n");
			button5.setText("\n（５）" + choice5[qn] + "\n");
		}
		
		else if (i <= 30) {
			qu[i] = qn;
			
			String[] question = getResources().getStringArray(R.array.question3);
			String[] choice1 = getResources().getStringArray(R.array.choice1c);
			String[] choice2 = getResources().getStringArray(R.array.choice2c);
			String[] choice3 = getResources().getStringArray(R.array.choice3c);
			String[] choice4 = getResources().getStringArray(R.array.choice4c);
			String[] choice5 = getResources().getStringArray(R.array.choice5c);
			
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
			
			result1 = findViewById(R.id.textView15);
			result2 = findViewById(R.id.textView16);
			
			no = findViewById(R.id.textView2);
			no.setText("問" + i + "\nmenu");
			
			text = findViewById(R.id.textView3);
			text.setText("　" + question[qn]);
			
			button1 = findViewById(R.id.button1);
			button2 = findViewById(R.id.button2);
			button3 = findViewById(R.id.button3);
			button4 = findViewById(R.id.button4);
			button5 = findViewById(R.id.button5);
			button6 = findViewById(R.id.button6);
			
			button1.setText("\n（１）" + choice1[qn] + "\n");
			button2.setText("\n（２）" + choice2[qn] + "\n");
			button3.setText("\n（３）" + choice3[qn] + "\n");
			button4.setText("\n（４）" + choice4[qn] + "\n");
			button5.setText("\n（５）" + choice5[qn] + "\n");
		}
		
		// Advances the quiz and ends the round; it uses the views assigned in whichever branch
		// above ran.
		button6.setOnClickListener(new View.OnClickListener(){                        //button6を押した時の処理
			@Override
			public void onClick(View view) {
				// Clears the previous question's feedback so the new question's choices show
				// without marks.
				ans1.setText("");                                                     //解答などの表示をリセット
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
				
				// Default label, replaced below while question 30 is on screen and when the
				// results are shown.
				button6.setText("次の問題");
				result1.setText("");
				result2.setText("");
				
		        //結果表示後（i が 0 に戻った時）にインタースティシャル広告を表示させる。
				if(i == 0){
					interstitial.show();
					// A fresh ad is requested right after showing, so one can be ready for the
					// next round's end or for onDestroy.
					interstitial.loadAd(new AdRequest.Builder().build());
				}
				
				i++;                                                                 //問題番号を１つ進める
				// The new question starts unanswered, so the first tap on it can score.
				sw = 0;
				
				////////////////セーブデータ「第4回」///////////////////////
				SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
				SharedPreferences.Editor trig1 = pref.edit();
				// num4 and sw4 are committed before the draw; when i reaches 31, this saved 31 is
				// overwritten with 0 in the results branch of the same tap.
				trig1.putInt("num4", i);
				trig1.putInt("sw4", sw);
				trig1.commit();
				/////////////////////////////////////////////////////////////////
				
				if (i == 30) {button6.setText("結果表示");}
				// At 31 the label invites another round; i is reset to 0 below, so the following
				// tap shows the ad and starts at question 1.
				if (i == 31) {button6.setText("もう一度");}
				
				ScrollView scrl = findViewById(R.id.ScrollView);
				
				if (i >= 31) {scrl.scrollTo(0, 2000);}	//結果表示以後、画面を一番下へスクロールさせる
				else {scrl.scrollTo(0, 0);}
				
				// A question in the first block: draw, reject repeats, record the draw in qu, save
				// qn4, then show the text and choices.
				if (i <= 10) {
					Random rnd = new Random();
					qn = rnd.nextInt(10);
					
					// The scan covers slots 0 to 9, which before question 10 is drawn hold
					// questions 1 to 9; a match draws again and restarts the scan, and slots
					// holding 1000 never match. Example: with qu[1]=4 and qu[2]=7, a draw of 7 is
					// replaced and the new value is checked again from the start.
					for (int h = 0; h <= 9; h++) {                                //同じ問題が生成された時の対策
						if (qu[h]==qn) {
							qn = rnd.nextInt(10);
							// Setting h to 0 lets the loop's h++ resume at slot 1; slot 0 is never
							// filled, so skipping it changes nothing.
							h = 0;
						}
					}
					
					qu[i] = qn;
					
					// Saved so that onCreate shows this same question if the screen is recreated
					// at this number.
					trig1.putInt("qn4", qn);
					trig1.commit();
					
					String[] question = getResources().getStringArray(R.array.question1);
					String[] choice1 = getResources().getStringArray(R.array.choice1a);
					String[] choice2 = getResources().getStringArray(R.array.choice2a);
					String[] choice3 = getResources().getStringArray(R.array.choice3a);
					String[] choice4 = getResources().getStringArray(R.array.choice4a);
					String[] choice5 = getResources().getStringArray(R.array.choice5a);
					
					no.setText("問" + i + "\nmenu");
					text.setText("　" + question[qn]);
					button1.setText("\n（１）" + choice1[qn] + "\n");
					button2.setText("\n（２）" + choice2[qn] + "\n");
					button3.setText("\n（３）" + choice3[qn] + "\n");
					button4.setText("\n（４）" + choice4[qn] + "\n");
					button5.setText("\n（５）" + choice5[qn] + "\n");
				}
				
				else if (i <= 20) {
					Random rnd = new Random();
					qn = rnd.nextInt(10);
					
					for (int h = 10; h <= 19; h++) {
						if (qu[h]==qn) {
							qn = rnd.nextInt(10);
							h = 10;
						}
					}
					
					qu[i] = qn;
					
					trig1.putInt("qn4", qn);
					trig1.commit();
					
					String[] question = getResources().getStringArray(R.array.question2);
					String[] choice1 = getResources().getStringArray(R.array.choice1b);
					String[] choice2 = getResources().getStringArray(R.array.choice2b);
					String[] choice3 = getResources().getStringArray(R.array.choice3b);
					String[] choice4 = getResources().getStringArray(R.array.choice4b);
					String[] choice5 = getResources().getStringArray(R.array.choice5b);
					
					no.setText("問"+ i + "\nmenu");
					text.setText("　" + question[qn]);
					button1.setText("\n（１）" + choice1[qn] + "\n");
					button2.setText("\n（２）" + choice2[qn] + "\n");
					button3.setText("\n（３）" + choice3[qn] + "\n");
					button4.setText("\n（４）" + choice4[qn] + "\n");
					button5.setText("\n（５）" + choice5[qn] + "\n");
				}
				
				else if (i <= 30) {
					Random rnd = new Random();
					qn = rnd.nextInt(10);
					
					for (int h = 20; h <= 29; h++) {
						if (qu[h]==qn) {
							qn = rnd.nextInt(10);
							h = 20;
						}
					}
					
					qu[i] = qn;
					trig1.putInt("qn4", qn);
					trig1.commit();
					String[] question = getResources().getStringArray(R.array.question3);
					String[] choice1 = getResources().getStringArray(R.array.choice1c);
					String[] choice2 = getResources().getStringArray(R.array.choice2c);
					String[] choice3 = getResources().getStringArray(R.array.choice3c);
					String[] choice4 = getResources().getStringArray(R.array.choice4c);
					String[] choice5 = getResources().getStringArray(R.array.choice5c);
					
					no.setText("問" + i + "\nmenu");
					text.setText("　" + question[qn]);
					button1.setText("\n（１）" + choice1[qn] + "\n");
					button2.setText("\n（２）" + choice2[qn] + "\n");
					button3.setText("\n（３）" + choice3[qn] + "\n");
					button4.setText("\n（４）" + choice4[qn] + "\n");
					button5.setText("\n（５）" + choice5[qn] + "\n");
				}
				
				else if (i >= 31) {
					// Percentages use integer division with the multiply first: 7 correct gives
					// 100 * 7 / 10 = 70, whereas 7 / 10 * 100 would give 0.
					String a1 = "法規　\n" + right1 + "／10問　" + 100 * right1 / 10 + "％\n\n"; //最終結果テキスト作成
					String a2 = a1 + "化学　\n" + right2 + "／10問　" + 100 * right2 / 10 + "％\n\n";
					String a3 = a2 + "性質　\n" + right3 + "／10問　" + 100 * right3 / 10 + "％\n\n";
					// The total truncates: scores 7, 5 and 8 give 100 * 20 / 30 = 66, not 67.
					String a4 = a3 + "合計　　" + 100 * (right1 + right2 + right3) / 30 + "％";
					result1.setText("おつかれさまでした\n結果は以下の通りです");
					result2.setText(a4);
					
					int m = pref.getInt("test", 1);       //テスト回数を取得した値。ない時のみ＝１
					// Before the first round the history is empty, so the new entry is the whole
					// saved text.
					String n = pref.getString("advertising", "");   //過去の結果履歴
					
					// The new entry goes before the older history, so the saved text lists the
					// newest round first; with m = 3 it starts with "3回目".
					String n3 = m + "回目\n法規 " + 100 * right1 / 10 + "％ 化学 " + 100 * right2 / 10 + "％ 性質 " + 100 * right3 / 10 + "％ 合計 " + 100 * (right1 + right2 + right3) / 30 + "％\n\n" + n;
					
					// A separate editor holds the history, the round counter and the cleared
					// values, so all of them are written by the one commit below.
					SharedPreferences.Editor en = pref.edit();
					
					en.putInt("test", m + 1);                     //テスト回数をセーブ
					en.putString("advertising", n3);              //結果履歴をセーブ
					
					// i becomes 0, not 1, so that the next tap shows the ad and then steps to 1.
					// Scores and the used slots are cleared, and the lock is set so that no tap
					// scores while the results show; all is saved in the same commit as the history.
					i = 0;    ///リセット
					for (int h = 0; h <= 30; h++) {qu[h] = 1000;}
					right1 = 0;
					right2 = 0;
					right3 = 0;
					sw = 1;
					
					en.putInt("num4", i);                       //数値をセーブ
					en.putInt("rig4a", right1);
					en.putInt("rig4b", right2);
					en.putInt("rig4c", right3);
					en.putInt("sw4", sw);
					en.commit();
					
					scrl.scrollTo(0,2000);                                      //結果表示へスクロール
				}
			}
		});
	}
	
	/**
	 * Closing the screen this way counts as finishing, so onDestroy shows the ad.
	 */
	public void activity4(View view) {
		finish();   //画面終了
	}
	
	/**
	 * Opens MainActivity on top without finishing this screen; the round is kept in
	 * SharedPreferences either way.
	 */
	public void MainActivity(View view) {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Handles choice 1: clears all five feedback rows, loads the current block's answers and
	 * hints, then either marks a hit in row 1 or shows the right answer there; the first tap on a
	 * question, right or wrong, sets and saves the lock.
	 */
	public void dialog1(View view) {
		//以下、○×処理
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
		
		// With i at 0 after the results, the first block's arrays are loaded, and the lock set at
		// the end of the round keeps such a tap from scoring.
		if (i <= 10) {                                                  //問題番号で切り替え
			answer = getResources().getStringArray(R.array.answer1);    //解答取得
			hint = getResources().getStringArray(R.array.hint1);        //解説取得
		}
		else if (i <= 20) {
			answer = getResources().getStringArray(R.array.answer2);
			hint = getResources().getStringArray(R.array.hint2);
		}
		else if (i <= 30) {
			answer = getResources().getStringArray(R.array.answer3);
			hint = getResources().getStringArray(R.array.hint3);
		}
		
		// Answers are stored as the texts "1" to "5", so choice 1 is right only when the entry for
		// qn equals "1".
		if (answer[qn].equals("1")) {                        //解答が「１」だったら
			// Only the first tap on a question scores: after a wrong tap on choice 2, tapping the
			// right choice 1 still shows the hit, but right1 stays unchanged.
			if (sw == 0) {
				if (i <= 10) {
					// The point goes to the block that holds i and is committed at once, so
					// leaving the screen right after the tap keeps it.
					right1++;
					/////////正解数セーブ////////////////////////////
					SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
					SharedPreferences.Editor trig = pref.edit();
					trig.putInt("rig4a", right1);
					trig.commit();
				}
				else if (i <= 20) {
					right2++;
					SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
					SharedPreferences.Editor trig = pref.edit();
					trig.putInt("rig4b", right2);
					trig.commit();
				}
				else if (i <= 30) {
					right3++;
					SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
					SharedPreferences.Editor trig = pref.edit();
					trig.putInt("rig4c", right3);
					trig.commit();
				}
				
				// The lock is set and saved after the score, so a second correct tap, or a screen
				// recreated at this question, cannot add again.
				sw = 1;
				SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
				SharedPreferences.Editor en = pref.edit();
				en.putInt("sw4", sw);
				en.commit();
			}
			ans1.setText("正解！");
			// The explanation is shown whether or not the tap scored.
			hin1.setText("\n＜解説＞\n" + hint[qn] + "\n");
			image1.setImageResource(R.drawable.ic_launcher1);                //正解の画像を表示
		}
		else {
			// A wrong first tap also sets the lock, so the question can no longer score.
			sw = 1;
			SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
			SharedPreferences.Editor en = pref.edit();
			en.putInt("sw4", sw);
			en.commit();
			// The right answer is shown as its stored choice number.
			ans1.setText("正解は　" + answer[qn]);
			hin1.setText("\n＜解説＞\n" + hint[qn] + "\n");
			image1.setImageResource(R.drawable.ic_launcher2);                //不正解の画像を表示
		}
	}
	
	/**
	 * Same steps as dialog1 for choice 2: a match with "2" scores once under the lock, and the
	 * feedback goes to the second row.
	 */
	public void dialog2(View view) {
		//---------------------------------------------------
		//以下、○×処理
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
		
		
		if (i <= 10) {
			answer = getResources().getStringArray(R.array.answer1);
			hint = getResources().getStringArray(R.array.hint1);
		}
		else if (i <= 20) {
			answer = getResources().getStringArray(R.array.answer2);
			hint = getResources().getStringArray(R.array.hint2);
		}
		else if (i <= 30) {
			answer = getResources().getStringArray(R.array.answer3);
			hint = getResources().getStringArray(R.array.hint3);
		}
		
		if (answer[qn].equals("2")) {
			if (sw == 0) {
				if (i <= 10) {
					right1++;
					SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
					SharedPreferences.Editor trig = pref.edit();
					trig.putInt("rig4a", right1);    //セーブ
					trig.commit();
				}
				else if (i <= 20) {
					right2++;
					SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
					SharedPreferences.Editor trig = pref.edit();
					trig.putInt("rig4b", right2);
					trig.commit();
				}
				else if (i <= 30) {
					right3++;
					SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
					SharedPreferences.Editor trig = pref.edit();
					trig.putInt("rig4c", right3);
					trig.commit();
				}
				
				sw = 1;
				SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
				SharedPreferences.Editor en = pref.edit();
				en.putInt("sw4", sw);
				en.commit();
			}
			ans2.setText("正解！");
			hin2.setText("\n＜解説＞\n" + hint[qn] + "\n");
			image2.setImageResource(R.drawable.ic_launcher1);
		}
		else {
			// Here the lock is saved after the feedback is drawn rather than before; the stored
			// state ends up the same as in dialog1.
			sw = 1;
			ans2.setText("正解は　" + answer[qn]);
			hin2.setText("\n＜解説＞\n" + hint[qn] + "\n");
			image2.setImageResource(R.drawable.ic_launcher2);
			SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
			SharedPreferences.Editor en = pref.edit();
			en.putInt("sw4", sw);
			en.commit();
		}
	}
	
	/**
	 * Same steps as dialog1 for choice 3: a match with "3" scores once under the lock, and the
	 * feedback goes to the third row.
	 */
	public void dialog3(View view) {
		//---------------------------------------------------
		//以下、○×処理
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
		
		if (i <= 10) {
			answer = getResources().getStringArray(R.array.answer1);
			hint = getResources().getStringArray(R.array.hint1);
		}
		else if (i <= 20) {
			answer = getResources().getStringArray(R.array.answer2);
			hint = getResources().getStringArray(R.array.hint2);
		}
		else if (i <= 30) {
			answer = getResources().getStringArray(R.array.answer3);
			hint = getResources().getStringArray(R.array.hint3);
		}
		
		if (answer[qn].equals("3")) {
			if (sw == 0) {
				if (i <= 10) {
					right1++;
					SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
					SharedPreferences.Editor trig = pref.edit();
					trig.putInt("rig4a", right1);
					trig.commit();
				}
				else if (i <= 20) {
					right2++;
					SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
					SharedPreferences.Editor trig = pref.edit();
					trig.putInt("rig4b", right2);
					trig.commit();
				}
				else if (i <= 30) {
					right3++;
					SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
					SharedPreferences.Editor trig = pref.edit();
					trig.putInt("rig4c", right3);
					trig.commit();
				}
				sw = 1;
				SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
				SharedPreferences.Editor en = pref.edit();
				en.putInt("sw4", sw);
				en.commit();
			}
			ans3.setText("正解！");
			hin3.setText("\n＜解説＞\n" + hint[qn] + "\n");
			image3.setImageResource(R.drawable.ic_launcher1);
		}
		else {
			sw = 1;
			ans3.setText("正解は　" + answer[qn]);
			hin3.setText("\n＜解説＞\n" + hint[qn] + "\n");
			image3.setImageResource(R.drawable.ic_launcher2);
			SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
			SharedPreferences.Editor en = pref.edit();
			en.putInt("sw4", sw);
			en.commit();
		}
	}
	
	/**
	 * Same steps as dialog1 for choice 4: a match with "4" scores once under the lock, and the
	 * feedback goes to the fourth row.
	 */
	public void dialog4(View view) {
		//---------------------------------------------------
		//以下、○×処理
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
		
		if (i <= 10) {
			answer = getResources().getStringArray(R.array.answer1);
			hint = getResources().getStringArray(R.array.hint1);
		}
		else if (i <= 20) {
			answer = getResources().getStringArray(R.array.answer2);
			hint = getResources().getStringArray(R.array.hint2);
		}
		else if (i <= 30) {
			answer = getResources().getStringArray(R.array.answer3);
			hint = getResources().getStringArray(R.array.hint3);
		}
		
		if (answer[qn].equals("4")) {
			
			if (sw == 0) {
				if (i <= 10) {
					right1++;
					SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
					SharedPreferences.Editor trig = pref.edit();
					trig.putInt("rig4a", right1);
					trig.commit();
				}
				else if (i <= 20) {
					right2++;
					SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
					SharedPreferences.Editor trig = pref.edit();
					trig.putInt("rig4b", right2);
					trig.commit();
				}
				else if (i <= 30) {
					right3++;
					SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
					SharedPreferences.Editor trig = pref.edit();
					trig.putInt("rig4c", right3);
					trig.commit();
				}
				sw = 1;
				SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
				SharedPreferences.Editor en = pref.edit();
				en.putInt("sw4", sw);
				en.commit();
			}
			
			ans4.setText("正解！");
			hin4.setText("\n＜解説＞\n" + hint[qn] + "\n");
			image4.setImageResource(R.drawable.ic_launcher1);
		}
		else {
			sw = 1;
			SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
			SharedPreferences.Editor en = pref.edit();
			en.putInt("sw4", sw);
			en.commit();
			ans4.setText("正解は　" + answer[qn]);
			hin4.setText("\n＜解説＞\n" + hint[qn] + "\n");
			image4.setImageResource(R.drawable.ic_launcher2);
		}
	}
	
	/**
	 * Same steps as dialog1 for choice 5: a match with "5" scores once under the lock, and the
	 * feedback goes to the fifth row.
	 */
	public void dialog5(View view) {
		//---------------------------------------------------
		//以下、○×処理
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
		
		if (i <= 10) {
			answer = getResources().getStringArray(R.array.answer1);
			hint = getResources().getStringArray(R.array.hint1);
		}
		else if (i <= 20) {
			answer = getResources().getStringArray(R.array.answer2);
			hint = getResources().getStringArray(R.array.hint2);
		}
		else if (i <= 30) {
			answer = getResources().getStringArray(R.array.answer3);
			hint = getResources().getStringArray(R.array.hint3);
		}
		
		if (answer[qn].equals("5")) {
			if (sw == 0) {
				if (i <= 10) {
					right1++;
					SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
					SharedPreferences.Editor trig = pref.edit();
					trig.putInt("rig4a", right1);
					trig.commit();
				}
				else if (i <= 20) {
					right2++;
					SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
					SharedPreferences.Editor trig = pref.edit();
					trig.putInt("rig4b", right2);
					trig.commit();
				}
				else if (i <= 30) {
					right3++;
					SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
					SharedPreferences.Editor trig = pref.edit();
					trig.putInt("rig4c", right3);
					trig.commit();
				}
				sw = 1;
				SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
				SharedPreferences.Editor en = pref.edit();
				en.putInt("sw4", sw);
				en.commit();
			}
			ans5.setText("正解！");
			hin5.setText("\n＜解説＞\n" + hint[qn] + "\n");
			image5.setImageResource(R.drawable.ic_launcher1);
		}
		else {
			sw = 1;
			SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
			SharedPreferences.Editor en = pref.edit();
			en.putInt("sw4", sw);
			en.commit();
			ans5.setText("正解は　" + answer[qn]);
			hin5.setText("\n＜解説＞\n" + hint[qn] + "\n");
			image5.setImageResource(R.drawable.ic_launcher2);
		}
	}
	
	/**
	 * Opens a menu whose first item leads to the glossary and whose second resets this quiz's
	 * saved round and closes the screen.
	 */
	public void set(View view) {
		final CharSequence[] items = {"用語集", "リセット"};
		new AlertDialog.Builder(this).setTitle("メニュー").setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int choice) {
				if (choice == 0) {
					// Ten kana rows; the position picked selects the matching word and message
					// arrays below.
					final CharSequence[] menu = {"あ行", "か行", "さ行", "た行", "な行", "は行", "ま行", "や行", "ら行", "わ行"};
					new AlertDialog.Builder(Activity_test.this).setTitle("用語集").setItems(menu, new DialogInterface.OnClickListener() {
						                                                                                                   ///リストのクリック処理
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
							if (which == 0) {
								word = getResources().getStringArray(R.array.worda);         //単語の配列
								message = getResources().getStringArray(R.array.messagea);   //解説の配列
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
							
							// Kept final so that the back button on a term's detail can show this
							// term list again from the same builder.
							final AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(Activity_test.this);
							alertDialogBuilder1.setTitle(menu[which]).setItems(word, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog1, final int which) {
									// The list and the detail use the same position in word and
									// message, so the two arrays for a row must be aligned entry
									// by entry.
									new AlertDialog.Builder(Activity_test.this).setTitle(word[which]).setMessage(message[which]).setIcon(R.drawable.ic_launcher).setPositiveButton("もどる", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											// Showing the builder again makes a new list dialog
											// over the word and message fields as last loaded.
											alertDialogBuilder1.show();//もどるボタンでメニューに戻る。
										}
									}).show();
								}
							}).show();
						}
					}).show();
				}
				else {				
					                   //リセット処理後、画面を終了する。
					i = 1;
					// Together with i set to 1 just above, clears the lock and all three scores in
					// memory and in storage; qn4 and the history are left as they are, and
					// onCreate draws a new qn at question 1.
					sw = 0;
					right1 = 0;
					right2 = 0;
					right3 = 0;
					SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
					SharedPreferences.Editor en = pref.edit();
					en.putInt("sw4", sw);
					en.putInt("num4", i);
					en.putInt("rig4a", right1);
					en.putInt("rig4b", right2);
					en.putInt("rig4c", right3);
					en.commit();
					// Finishing here makes onDestroy show the ad.
					finish();
				}
			}
		}).show();
	}
	
	
	@Override   
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// item1 opens the same glossary as set, item2 shows a toast, and item3 resets the round as
		// set does.
		switch (item.getItemId()) {
			
			case R.id.item1:
				final CharSequence[] menu = {"あ行", "か行", "さ行", "た行", "な行", "は行", "ま行", "や行", "ら行", "わ行"};
				new AlertDialog.Builder(this).setTitle("用語集").setItems(menu, new DialogInterface.OnClickListener() {
					                                                                                           ///リストのクリック処理
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							word = getResources().getStringArray(R.array.worda);         //単語の配列
							message = getResources().getStringArray(R.array.messagea);   //解説の配列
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
						
						// Kept final for the same reason as in set: the detail's back button shows
						// this term list again.
						final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Activity_test.this);
						alertDialogBuilder.setTitle(menu[which]).setItems(word, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog1, final int which) {
								new AlertDialog.Builder(Activity_test.this).setTitle(word[which]).setMessage(message[which]).setIcon(R.drawable.ic_launcher).setPositiveButton("もどる", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										alertDialogBuilder.show();  //もどるボタンでメニューに戻る。
									}
								}).show();
							}
						}).show();
					}
				}).show();
				return true;
				
			// A long toast centred on the screen.
			case R.id.item2:
				Toast toast = Toast.makeText(this, "Copyright  S . Sample ＾ω＾ﾉｼ", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return true;
			
			// The same reset as in set, followed by a short centred toast; finish then leads
			// onDestroy to show the ad.
			case R.id.item3:
				i = 1;
				sw = 0;
				right1 = 0;
				right2 = 0;
				right3 = 0;
				SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
				SharedPreferences.Editor en = pref.edit();
				en.putInt("sw4", sw);
				en.putInt("num4", i);
				en.putInt("rig4a", right1);
				en.putInt("rig4b", right2);
				en.putInt("rig4c", right3);
				en.commit();
				Toast toast1 = Toast.makeText(this, "この科目のデータをリセットしました", Toast.LENGTH_SHORT);
				toast1.setGravity(Gravity.CENTER, 0, 0);
				toast1.show();
				finish();   //画面終了
				return true;
			
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shows the interstitial loaded in onCreate when the screen is closed.
        if (isFinishing()) {
            // isFinishing is true after finish or the back key and false when the activity is
            // destroyed to be recreated, as on rotation, so a rotation does not show the ad.
            interstitial.show();
        }
    }
}
