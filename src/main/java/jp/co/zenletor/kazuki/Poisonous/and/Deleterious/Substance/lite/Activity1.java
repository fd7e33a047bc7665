/*
 * Runs a ten-question, five-choice quiz screen whose progress survives restarts through the
 * private preferences file "pref". onCreate either draws a fresh random question or resumes the
 * saved one, loads the question, choice, answer and hint string arrays, and labels five choice
 * buttons. button6 recounts the stored solved flags, reports completion once every question is
 * solved, then draws the next question and saves the counters. The five dialog handlers score a
 * pick against the answer digit, show the verdict, running rate and explanation in the slots
 * matching the chosen number, and store that question's solved flag. A menu dialog and the options
 * menu share a kana-row glossary, a step back to the previous question and a full reset, and an
 * interstitial loaded at start is shown when the screen finishes.
 */
package jp.co.zenletor.kazuki.Poisonous.and.Deleterious.Substance.lite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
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

public class Activity1 extends AppCompatActivity {

    public static final int REQUEST_CODE = 1;
	public static final String PASS_STR="passString";
    public static final String RETURN_STR="returnString";
	
	/**
	 * Parallel arrays indexed by the question number qn; each must hold at least allqn entries,
	 * because qn is drawn from 0 to allqn-1.
	 */
	private String[] question;
	private String[] choice1;
	private String[] choice2;
	private String[] choice3;
	private String[] choice4;
	private String[] choice5;
	/**
	 * Holds the correct choice as a digit string "1" to "5", which dialog1 to dialog5 compare with
	 * equals.
	 */
	private String[] answer;
	private String[] hint;
	/**
	 * Parallel glossary arrays for the kana row picked last; entry n of message explains entry n
	 * of word.
	 */
	private String[] word;
	private String[] message;	
	/**
	 * Index of the question on screen, saved under que1 by each next.
	 */
	private int qn=0;
	/**
	 * Index of the question shown before the latest draw; the next draw must not land on it again.
	 */
	private int qn0=500;
	/**
	 * Question counter shown as 問 followed by i and used as the divisor of every rate; saved under
	 * num1, and every reset sets it back to 1.
	 */
	private int i=1;
	/**
	 * Count of questions answered correctly on their first pick, saved under rig1.
	 */
	private int right;
	/**
	 * 0 while the shown question is still unanswered, 1 after any pick; only a correct pick made
	 * while it is 0 adds to right.
	 */
	private int sw=0;
	/**
	 * The question shown before the latest next, restored by both back commands.
	 */
	private int re0=0;
	/**
	 * Number of questions drawn from, the progress bar maximum, and the number of point1[j] keys
	 * recounted and reset.
	 */
	private int allqn=10;
	private int[] point1;
	/**
	 * Count of point1[j] flags equal to 1, saved under poi1.
	 */
	private int point;
	/**
	 * Scratch copy of one question's solved flag, read from or written to point1[qn].
	 */
	private int x;
	private String complete;
	private ProgressBar varProgressBar;
	private int list1;
	private TextView text;
	private TextView no;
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

    private Button button1;
    private Button button2;
    private Button button3;
    private Button button4;
    private Button button5;
    private Button button6;

	private ImageView image1;
	private ImageView image2;
	private ImageView image3;
	private ImageView image4;
	private ImageView image5;

    private InterstitialAd interstitial;

	/**
	 * Sets up the ad, the restored counters, the text arrays and the views in that order; the
	 * arrays must be loaded before the question and choice texts are set, since both read
	 * question[qn] and choiceN[qn].
	 */
	@Override

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_1);

           // Create the interstitial.
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(getString(R.string.AD_UNIT_ID));

            // Create ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Begin loading your interstitial.
            interstitial.loadAd(adRequest);


		varProgressBar = findViewById(R.id.progressBar1);

		// Restores the counters from "pref"; the defaults of 1 for num1 and 0 for the rest make a
		// first launch behave as a fresh run.
		SharedPreferences data = getSharedPreferences("pref", Context.MODE_PRIVATE);
            i=data.getInt("num1",1);
            right=data.getInt("rig1",0);
            sw=data.getInt("sw1",0);
			point=data.getInt("poi1",0);
			// Here poi1 is written by next and by the resets, not by answers, so the bar shows the
			// solved count as of the last next.
			varProgressBar.setMax(allqn);
			varProgressBar.setProgress(point);

		Random random = new Random();

		// A fresh run (i==1) draws a new question, unanswered and unscored, since que1 is not saved
		// before the first "next"; otherwise the saved que1 is resumed, with 1 as the default.
		if(i==1){
			qn=random.nextInt(allqn);
			qn0=qn;
			sw=0;
			right=0;
			// Saving sw1 and rig1 as 0 at once keeps the stored state in step with the fresh run
			// even before any answer.
			data.edit().putInt("sw1",sw).putInt("rig1",right).commit();
		}
		else{qn=data.getInt("que1",1);
			// x now holds the resumed question's flag, so a correct pick made after sw is already
			// 1 writes that same value back.
			x=data.getInt("point1["+qn+"]",0);
			qn0=qn;
		}

		list1=data.getInt("list1",0);
		// When the list1 key is 1, the saved question is reopened; the key is cleared at once so
		// only this one start is affected.
		if(list1==1){
			qn=data.getInt("que1",1);
			qn0=qn;

			Editor data1 = data.edit();
				data1.putInt("list1",0);
				data1.commit();

			// Clearing sw lets the reopened question be scored again on its first pick.
			sw=0;
		}
		

		// Question text, the five choice arrays, the answer digits and the explanations, all
		// indexed by qn.
		question=getResources().getStringArray(R.array.question1);
		choice1=getResources().getStringArray(R.array.choice1a);
		choice2=getResources().getStringArray(R.array.choice2a);
		choice3=getResources().getStringArray(R.array.choice3a);
		choice4=getResources().getStringArray(R.array.choice4a);
		choice5=getResources().getStringArray(R.array.choice5a);
		answer=getResources().getStringArray(R.array.answer1);
		hint=getResources().getStringArray(R.array.hint1);

		ans1= findViewById(R.id.textView5);
		ans2= findViewById(R.id.textView7);
		ans3= findViewById(R.id.textView9);
		ans4= findViewById(R.id.textView11);
		ans5= findViewById(R.id.textView13);

		hin1= findViewById(R.id.textView6);
		hin2= findViewById(R.id.textView8);
		hin3= findViewById(R.id.textView10);
		hin4= findViewById(R.id.textView12);
		hin5= findViewById(R.id.textView14);

		image1= findViewById(R.id.imageView1);
		image2= findViewById(R.id.imageView2);
		image3= findViewById(R.id.imageView3);
		image4= findViewById(R.id.imageView4);
		image5= findViewById(R.id.imageView5);

        button1=findViewById(R.id.button1);
        button2=findViewById(R.id.button2);
        button3=findViewById(R.id.button3);
        button4=findViewById(R.id.button4);
        button5=findViewById(R.id.button5);
        button6=findViewById(R.id.button6);

		no= findViewById(R.id.textView2);
		// The counter label reads 問 with the number, for example 問3 on the third question drawn.
		no.setText("問"+i+"\nmenu");

		text= findViewById(R.id.textView3);
        text.setText("　"+question[qn]);

        // Each choice button shows its number in full-width parentheses, padded with a line break
        // above and below.
        button1.setText("\n"+"（１）"+choice1[qn]+"\n");
        button2.setText("\n"+"（２）"+choice2[qn]+"\n");
        button3.setText("\n"+"（３）"+choice3[qn]+"\n");
        button4.setText("\n"+"（４）"+choice4[qn]+"\n");
        button5.setText("\n"+"（５）"+choice5[qn]+"\n");

        // Next: clears the feedback, recounts the solved flags, reports completion when all are
        // solved, then draws, shows and saves a new question.
        button6.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				
				ScrollView main =
				  findViewById(R.id.ScrollView);
				 // Scrolls back to the top so the new question text is in view.
				 main.scrollTo(0,0);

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

            	// Resource 0 clears each image, removing the right or wrong mark from the last
            	// pick.
            	image1.setImageResource(0);
                image2.setImageResource(0);
                image3.setImageResource(0);
                image4.setImageResource(0);
                image5.setImageResource(0);

                SharedPreferences data = getSharedPreferences("pref", Context.MODE_PRIVATE);

					// The count is rebuilt from the stored flags rather than taken from poi1; for
					// example flags of 1 on questions 2, 5 and 7 give point 3.
					point=0;
					for(int j=0;j<=allqn-1;j++){
						x=data.getInt("point1["+j+"]",0);
						if(x==1){point=point+1;}
					}

					varProgressBar.setMax(allqn);
					varProgressBar.setProgress(point);
				
				// show() does not block, so the code below still draws and saves a next question
				// behind the dialog; 戻る then zeroes the counters and flags and finishes.
				if(point==allqn){
					// The rate uses integer division; for example right 8 and i 12 give 800/12 =
					// 66 percent.
					complete="　おつかれさまでした。"+"\n\n"+"　全問正解しましたので、ここまでの成績を表示します"+"\n\n"
							+"解いた問題数　"+i+"問"+"\n"
							+"全問正解までの正答率　"+(right*100/i)+"％"+"\n\n\n"
							+"　戻るを押すと、この科目のデータはリセットされ、タイトルに戻ります。";
					 AlertDialog.Builder adb=new AlertDialog.Builder(Activity1.this);
				        adb.setTitle("全問正解しました")
				           .setMessage(complete)
				           .setIcon(R.drawable.ic_launcher)
				               .setPositiveButton("戻る", new DialogInterface.OnClickListener(){
				                   @Override
				                   public void onClick(DialogInterface dialog, int which) {
				                	   i=1;
										sw=0;
										right=0;
										point=0;
								SharedPreferences data = getSharedPreferences("pref", Context.MODE_PRIVATE);

								Editor edita=data.edit();
                                     edita.putInt("sw1",sw);
                                     edita.putInt("num1",i);
                                     edita.putInt("rig1",right);
                                     edita.putInt("poi1",point);
                                     // Every solved flag is zeroed so a new run starts from none
                                     // solved.
                                     for(int j=0;j<=allqn-1;j++){
                                     	edita.putInt("point1["+j+"]",0);
                                     }
                                     edita.commit();
				                	   	finish();
				                   }
				               }).show();
				}

					// Remembers the outgoing question for the back commands before qn is replaced.
					re0=qn;

		            Random random = new Random();
		            
		            // Draws again while the pick equals qn0; a repeat also restarts the pass
		            // count. A solved pick gets one redraw per pass but the last, so every redraw
		            // is checked against qn0, and a solved question can still be chosen, for
		            // example when every question is solved.
		            qn=random.nextInt(allqn);

					// x is kept in step with each draw so the solved test below always checks the
					// current pick.
					x=data.getInt("point1["+qn+"]",0);

					for(int j=0;j<=30;j++){
						if(qn0==qn){
							qn=random.nextInt(allqn);
							x=data.getInt("point1["+qn+"]",0);
							j=0;
						}
						// The j<30 test skips this redraw on the last pass, so the pick that ends
						// the loop is never changed after it was checked against qn0.
						if(x==1 && j<30){
							qn=random.nextInt(allqn);
							x=data.getInt("point1["+qn+"]",0);
						}
					}
					
                    // i grows with every question drawn, including solved ones drawn again, so the
                    // rate is first-pick correct answers over questions drawn.
                    i=i+1;
		            // The new question starts unanswered, so its first pick can be scored.
		            sw=0;

                    no.setText("問"+i+"\nmenu");

                    text.setText("　"+question[qn]);

		            // Recorded so the following draw avoids this question.
		            qn0=qn;

					// num1 and que1 let onCreate resume this question after a restart; rig1 stays
					// as the last scoring pick saved it.
					Editor edit=data.edit();
						edit.putInt("num1",i);
						edit.putInt("que1",qn);
				    	edit.putInt("sw1",sw);
						edit.putInt("poi1",point);
						edit.commit();

		            button1.setText("\n"+"（１）"+choice1[qn]+"\n");
		            button2.setText("\n"+"（２）"+choice2[qn]+"\n");
		            button3.setText("\n"+"（３）"+choice3[qn]+"\n");
		            button4.setText("\n"+"（４）"+choice4[qn]+"\n");
		            button5.setText("\n"+"（５）"+choice5[qn]+"\n");

			}

		});

	}



    /**
     * Closes this screen; onDestroy then shows the interstitial because the activity is finishing.
     */
    public void activity1(View view) {

		finish();

     }

    /**
     * Opens MainActivity on top without finishing this screen, so going back returns here.
     */
    public void MainActivity(View view) {

      Intent intent=new Intent(this,MainActivity.class);
       startActivity(intent);
     }

    /**
     * Scores choice 1: clears every slot, then fills slot 1 with the verdict, the running rate and
     * the explanation, and stores the result.
     */
    public void dialog1(View view) {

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
   	   
   	   // Only the string "1" in answer[qn] makes choice 1 right.
   	   if(answer[qn].equals("1")){
	   	  	// Only the first pick on a question is scored; a later correct pick still shows 正解 but
	   	  	// leaves right unchanged.
	   	  	if(sw==0){
				right+=1;
	   	  		sw=1;
				
	   	  		SharedPreferences data = getSharedPreferences("pref", Context.MODE_PRIVATE);
	   	  		x=data.getInt("point1["+qn+"]",0);
					x=1;
	   	  	}
			// For example a first correct pick with right 2 and i 3 makes right 3, shown as 300/3
			// = 100 percent.
			ans1.setText("正解！\n現在までの正答率 "+(right*100/i)+"％");
			
			hin1.setText("\n＜解説＞\n"+hint[qn]+"\n");

			image1.setImageResource(R.drawable.ic_launcher1);
			
			SharedPreferences data = getSharedPreferences("pref", Context.MODE_PRIVATE);
    		Editor edit=data.edit();
			edit.putInt("rig1",right);
			edit.putInt("sw1",sw);
			// When sw was already 1, x holds this question's stored flag, which is written back.
			edit.putInt("point1["+qn+"]",x);
    		edit.commit();

		}
   	   
	   else{
		    // A wrong pick ends scoring for this question and clears its solved flag, so it counts
		    // as unsolved at the next recount even if it was solved before.
		    sw=1;
		    x=0;
		   // Prints the correct choice number from answer[qn]; right and i are unchanged, so the
		   // rate shown is the one before the pick, for example 75 percent for right 3 and i 4.
		   ans1.setText("正解は　"+answer[qn]+"\n現在までの正答率 "+(right*100/i)+"％");
		   hin1.setText("\n＜解説＞\n"+hint[qn]+"\n");

		   image1.setImageResource(R.drawable.ic_launcher2);
		   SharedPreferences data = getSharedPreferences("pref", Context.MODE_PRIVATE);
		   Editor edit=data.edit();
			edit.putInt("sw1",sw);
			edit.putInt("point1["+qn+"]",x);
    		edit.commit();
		   
	   }
   	   
     }


    /**
     * Same scoring as dialog1 for choice 2, with the verdict and explanation in the second slots.
     */
    public void dialog2(View view) {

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
    	   
    	   // Right only when answer[qn] is "2".
    	   if(answer[qn].equals("2")){
 	   	  	if(sw==0){
 				right+=1;
 	   	  		sw=1;

		   		SharedPreferences data = getSharedPreferences("pref", Context.MODE_PRIVATE);
	   	  		x=data.getInt("point1["+qn+"]",0);
 					x=1;
			}
 			ans2.setText("正解！\n現在までの正答率 "+(right*100/i)+"％");
 			
 			hin2.setText("\n＜解説＞\n"+hint[qn]+"\n");

 			image2.setImageResource(R.drawable.ic_launcher1);
 			
 			SharedPreferences data = getSharedPreferences("pref", Context.MODE_PRIVATE);
     		Editor edit=data.edit();
 			edit.putInt("rig1",right);
 			edit.putInt("sw1",sw);
 			edit.putInt("point1["+qn+"]",x);
     		edit.commit();

 		}
    	   
 	   else{
 		   // A wrong pick sets sw and writes 0 to point1[qn], as in dialog1.
 		   sw=1;
 		   x=0;
 		   ans2.setText("正解は　"+answer[qn]+"\n現在までの正答率 "+(right*100/i)+"％");
 		   hin2.setText("\n＜解説＞\n"+hint[qn]+"\n");

 		   image2.setImageResource(R.drawable.ic_launcher2);
           SharedPreferences data = getSharedPreferences("pref", Context.MODE_PRIVATE);
           Editor edit=data.edit();
			edit.putInt("sw1",sw);
			edit.putInt("point1["+qn+"]",x);
           edit.commit();
 		}
      }

    
    /**
     * Same scoring for choice 3, with the verdict and explanation in the third slots.
     */
    public void dialog3(View view) {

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
 	   
 	   // Right only when answer[qn] is "3".
 	   if(answer[qn].equals("3")){
	   	  	if(sw==0){
				right+=1;
	   	  		sw=1;
				
				SharedPreferences data = getSharedPreferences("pref", Context.MODE_PRIVATE);
				x=data.getInt("point1["+qn+"]",0);
					x=1;
			}
			ans3.setText("正解！\n現在までの正答率 "+(right*100/i)+"％");
			
			hin3.setText("\n＜解説＞\n"+hint[qn]+"\n");

			image3.setImageResource(R.drawable.ic_launcher1);
			
			SharedPreferences data = getSharedPreferences("pref", Context.MODE_PRIVATE);
    		Editor edit=data.edit();
			edit.putInt("rig1",right);
			edit.putInt("sw1",sw);
			edit.putInt("point1["+qn+"]",x);
    		edit.commit();

		}
 	   
	   else{
		   // Wrong pick: sw becomes 1 and point1[qn] is written as 0.
		   sw=1;
		   x=0;
		   ans3.setText("正解は　"+answer[qn]+"\n現在までの正答率 "+(right*100/i)+"％");
		   hin3.setText("\n＜解説＞\n"+hint[qn]+"\n");

		   image3.setImageResource(R.drawable.ic_launcher2);
		   SharedPreferences data = getSharedPreferences("pref", Context.MODE_PRIVATE);
		   Editor edit=data.edit();
			edit.putInt("sw1",sw);
			edit.putInt("point1["+qn+"]",x);
    		edit.commit();
	   }
 	   
    }
    
    /**
     * Same scoring for choice 4, using the fourth text and image slots.
     */
    public void dialog4(View view) {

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
  	   
  	   // Right only when answer[qn] is "4".
  	   if(answer[qn].equals("4")){
	   	  	if(sw==0){
				right+=1;
	   	  		sw=1;
				
				SharedPreferences data = getSharedPreferences("pref", Context.MODE_PRIVATE);
				x=data.getInt("point1["+qn+"]",0);
					x=1;
			}
			ans4.setText("正解！\n現在までの正答率 "+(right*100/i)+"％");
			
			hin4.setText("\n＜解説＞\n"+hint[qn]+"\n");

			image4.setImageResource(R.drawable.ic_launcher1);
			
			SharedPreferences data = getSharedPreferences("pref", Context.MODE_PRIVATE);
    		Editor edit=data.edit();
			edit.putInt("rig1",right);
			edit.putInt("sw1",sw);
			edit.putInt("point1["+qn+"]",x);
    		edit.commit();

		}
  	   
	   else{
		   // Wrong pick: sw becomes 1 and point1[qn] is written as 0.
		   sw=1;
		   x=0;
		   ans4.setText("正解は　"+answer[qn]+"\n現在までの正答率 "+(right*100/i)+"％");
		   hin4.setText("\n＜解説＞\n"+hint[qn]+"\n");

		   image4.setImageResource(R.drawable.ic_launcher2);
		   SharedPreferences data = getSharedPreferences("pref", Context.MODE_PRIVATE);
		   Editor edit=data.edit();
			edit.putInt("sw1",sw);
			edit.putInt("point1["+qn+"]",x);
    		edit.commit();
	   }
  	   
   }

    
    /**
     * Same scoring for choice 5, using the fifth text and image slots.
     */
    public void dialog5(View view) {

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
   	   
   	   // Right only when answer[qn] is "5".
   	   if(answer[qn].equals("5")){
	   	  	if(sw==0){
				right+=1;
	   	  		sw=1;
				
				SharedPreferences data = getSharedPreferences("pref", Context.MODE_PRIVATE);
				x=data.getInt("point1["+qn+"]",0);
					x=1;
			}
			ans5.setText("正解！\n現在までの正答率 "+(right*100/i)+"％");
			
			hin5.setText("\n＜解説＞\n"+hint[qn]+"\n");

			image5.setImageResource(R.drawable.ic_launcher1);
			
			SharedPreferences data = getSharedPreferences("pref", Context.MODE_PRIVATE);
    		Editor edit=data.edit();
			edit.putInt("rig1",right);
			edit.putInt("sw1",sw);
			edit.putInt("point1["+qn+"]",x);
    		edit.commit();

		}
   	   
	   else{
		   // Wrong pick: sw becomes 1 and point1[qn] is written as 0.
		   sw=1;
		   x=0;
		   ans5.setText("正解は　"+answer[qn]+"\n現在までの正答率 "+(right*100/i)+"％");
		   hin5.setText("\n＜解説＞\n"+hint[qn]+"\n");

		   image5.setImageResource(R.drawable.ic_launcher2);
		   SharedPreferences data = getSharedPreferences("pref", Context.MODE_PRIVATE);
		   Editor edit=data.edit();
			edit.putInt("sw1",sw);
			edit.putInt("point1["+qn+"]",x);
    		edit.commit();
	   }
   	   
   }
    
   /**
    * Inflates R.menu.menu; returning true shows it, and its items are handled in
    * onOptionsItemSelected.
    */
   @Override

      public boolean onCreateOptionsMenu(Menu menu) {

        
        getMenuInflater().inflate(R.menu.menu, menu);
  
            return true;

      }

      /**
       * Shows a three-entry menu of glossary, back to the previous question and reset; each entry
       * does what the matching options item does, except that this reset shows no toast.
       */
      public void set(View view) {

            CharSequence menu[]={"用語集","前問に戻る","リセット"};
            new AlertDialog.Builder(this)
            .setTitle("メニュー")
            .setItems(menu, new DialogInterface.OnClickListener(){

                  public void onClick(DialogInterface dialog,int which){

                	   if(which==0){
                		   // The ten entries are kana rows; the index picked selects one word and
                		   // message array pair below.
                		   CharSequence menu[]={"あ行","か行","さ行","た行","な行","は行","ま行","や行","ら行","わ行"};
                		   new AlertDialog.Builder(Activity1.this)
                           .setTitle("用語集")
                           .setItems(menu,new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog , int which) {
                			   
                	   				if(which==0){
                				   		word=getResources().getStringArray(R.array.worda);
                				   		message=getResources().getStringArray(R.array.messagea);
                	   				}else
                	   				if(which==1){
                	   					word=getResources().getStringArray(R.array.wordk);
                				   		message=getResources().getStringArray(R.array.messagek);
                	   				}else
                	   				if(which==2){
                	   					word=getResources().getStringArray(R.array.words);
                				   		message=getResources().getStringArray(R.array.messages);
                	   				}else
                	   				if(which==3){
                	   					word=getResources().getStringArray(R.array.wordt);
                				   		message=getResources().getStringArray(R.array.messaget);
                	   				}else
                	   				if(which==4){
                	   					word=getResources().getStringArray(R.array.wordn);
                				   		message=getResources().getStringArray(R.array.messagen);
                	   				}else
                	   				if(which==5){
                	   					word=getResources().getStringArray(R.array.wordh);
                				   		message=getResources().getStringArray(R.array.messageh);
                	   				}else
                	   				if(which==6){
                	   					word=getResources().getStringArray(R.array.wordm);
                				   		message=getResources().getStringArray(R.array.messagem);
                	   				}else
                	   				if(which==7){
                	   					word=getResources().getStringArray(R.array.wordy);
                				   		message=getResources().getStringArray(R.array.messagey);
                	   				}else
                	   				if(which==8){
                	   					word=getResources().getStringArray(R.array.wordr);
                				   		message=getResources().getStringArray(R.array.messager);
                	   				}else
                	   				if(which==9){
                	   					word=getResources().getStringArray(R.array.wordw);
                				   		message=getResources().getStringArray(R.array.messagew);
									}

					    			   // Lists the words of the picked row under its kana title;
					    			   // tapping a word opens its explanation, whose もどる button
					    			   // shows this same list again from the kept builder.
					    			   AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(Activity1.this);
					    				    alertDialogBuilder.setTitle(menu[which])
					    				    .setItems(word,new DialogInterface.OnClickListener() {
					    				    	
					    				    public void onClick(final DialogInterface dialog , final int which) {
					    				    
					    				    AlertDialog.Builder adb=new AlertDialog.Builder(Activity1.this);
					    			        // word and message share indexes, so entry which of
					    			        // message explains the tapped word.
					    			        adb.setTitle(word[which])
					    			           .setMessage(message[which])
					    			           .setIcon(R.drawable.ic_launcher)
					    			               .setPositiveButton("もどる", new DialogInterface.OnClickListener(){
					    			                   @Override
					    			                   public void onClick(DialogInterface dialog, int which) {
					    			                	   alertDialogBuilder.show();
					    			                   }
					    			               }).show();

					    				    }
					    				    }).show();
					                   

                            }

                           }).show();
                            
                   
                   		  
			      } else if(which== 1) {
			              	   
                		   ScrollView main =
			  					findViewById(R.id.ScrollView);
							 main.scrollTo(0,0);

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
                           
                        	// Restores the previous question without changing i or the saved que1;
                        	// sw=1 means no pick here counts as a first pick, and before any next
                        	// in this instance re0 is still 0.
                        	qn=re0;
							x=getSharedPreferences("pref", Context.MODE_PRIVATE).getInt("point1["+qn+"]",0);
							sw=1;

                           no.setText("問"+i+"\nmenu");

                           text.setText("　"+question[qn]);

           		            // qn0 follows so the next draw avoids the restored question.
           		            qn0=qn;

                           button1.setText("\n"+"（１）"+choice1[qn]+"\n");
          		            button2.setText("\n"+"（２）"+choice2[qn]+"\n");
          		            button3.setText("\n"+"（３）"+choice3[qn]+"\n");
          		            button4.setText("\n"+"（４）"+choice4[qn]+"\n");
          		            button5.setText("\n"+"（５）"+choice5[qn]+"\n");

                         }
                   		   else if(which ==2){
								// Reset: zeroes the counters and every solved flag in "pref", then
								// closes the screen.
								i=1;
								sw=0;
								right=0;
								point=0;

                           SharedPreferences data = getSharedPreferences("pref", Context.MODE_PRIVATE);

   	                       Editor edit=data.edit();
                           edit.putInt("sw1",sw);
                           edit.putInt("num1",i);
                           edit.putInt("rig1",right);
                           edit.putInt("poi1",point);
                           for(int j=0;j<=allqn-1;j++){
                        	   edit.putInt("point1["+j+"]",0);
                           }
                    	   edit.commit();

                    		finish();

                          } 

                     }

               }).show();              

      }

      
      @Override
      public boolean onOptionsItemSelected(MenuItem item) {

          switch (item.getItemId()) {

              // Glossary from the options menu, the same nested dialogs as entry 0 of set().
              case R.id.item1:

                    CharSequence menu[]={"あ行","か行","さ行","た行","な行","は行","ま行","や行","ら行","わ行"};
                	new AlertDialog.Builder(this)
                    .setTitle("用語集")
                    .setItems(menu, new DialogInterface.OnClickListener(){

                     public void onClick(DialogInterface dialog,int which){
                                          
                    	if(which==0){
           				   		word=getResources().getStringArray(R.array.worda);
           				   		message=getResources().getStringArray(R.array.messagea);
            	   			}else
            	   				if(which==1){
            	   					word=getResources().getStringArray(R.array.wordk);
            				   		message=getResources().getStringArray(R.array.messagek);
            	   				}else
            	   				if(which==2){
            	   					word=getResources().getStringArray(R.array.words);
            				   		message=getResources().getStringArray(R.array.messages);
            	   				}else
            	   				if(which==3){
            	   					word=getResources().getStringArray(R.array.wordt);
            				   		message=getResources().getStringArray(R.array.messaget);
            	   				}else
            	   				if(which==4){
            	   					word=getResources().getStringArray(R.array.wordn);
            				   		message=getResources().getStringArray(R.array.messagen);
            	   				}else
            	   				if(which==5){
            	   					word=getResources().getStringArray(R.array.wordh);
            				   		message=getResources().getStringArray(R.array.messageh);
            	   				}else
            	   				if(which==6){
            	   					word=getResources().getStringArray(R.array.wordm);
            				   		message=getResources().getStringArray(R.array.messagem);
            	   				}else
            	   				if(which==7){
            	   					word=getResources().getStringArray(R.array.wordy);
            				   		message=getResources().getStringArray(R.array.messagey);
            	   				}else
            	   				if(which==8){
            	   					word=getResources().getStringArray(R.array.wordr);
            				   		message=getResources().getStringArray(R.array.messager);
            	   				}else
            	   				if(which==9){
            	   					word=getResources().getStringArray(R.array.wordw);
            				   		message=getResources().getStringArray(R.array.messagew);
								}
					    			   // The row's word list; its もどる path reopens this builder,
					    			   // so the user returns to the same row.
					    			   AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(Activity1.this);
					    				    alertDialogBuilder.setTitle(menu[which])
					    				    .setItems(word,new DialogInterface.OnClickListener() {
					    				    	
					    				    public void onClick(final DialogInterface dialog , final int which) {
					    				    
					    				    AlertDialog.Builder adb=new AlertDialog.Builder(Activity1.this);
					    			        adb.setTitle(word[which])
					    			           .setMessage(message[which])
					    			           .setIcon(R.drawable.ic_launcher)
					    			               .setPositiveButton("もどる", new DialogInterface.OnClickListener(){
					    			                   @Override
					    			                   public void onClick(DialogInterface dialog, int which) {
					    			                	   alertDialogBuilder.show();
					    			                   }
					    			               }).show();

					    				    }
					    				    }).show();
           		  
            	}
            	}).show();
                    return true;

            // Back to the previous question, as in entry 1 of set().
            case R.id.item2:

                		   ScrollView main =
				  				findViewById(R.id.ScrollView);
							 main.scrollTo(0,0);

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
                           
                        	// Before any next in this instance re0 is still 0, so question 0 is
                        	// shown; i and que1 stay unchanged.
                        	qn=re0;
							x=getSharedPreferences("pref", Context.MODE_PRIVATE).getInt("point1["+qn+"]",0);
							sw=1;

                           no.setText("問"+i+"\nmenu");

                           text.setText("　"+question[qn]);

           		            qn0=qn;

                           button1.setText("\n"+"（１）"+choice1[qn]+"\n");
          		            button2.setText("\n"+"（２）"+choice2[qn]+"\n");
          		            button3.setText("\n"+"（３）"+choice3[qn]+"\n");
          		            button4.setText("\n"+"（４）"+choice4[qn]+"\n");
          		            button5.setText("\n"+"（５）"+choice5[qn]+"\n");
          		            
          		            return true;

            // Reset as in set(), plus a centred toast before the screen closes.
            case R.id.item3:

							i=1;
							sw=0;
							right=0;
							point=0;

							SharedPreferences data = getSharedPreferences("pref", Context.MODE_PRIVATE);

								Editor edit=data.edit();
								edit.putInt("sw1",sw);
								edit.putInt("num1",i);
								edit.putInt("rig1",right);
								edit.putInt("poi1",point);
								for(int j=0;j<=allqn-1;j++){
									edit.putInt("point1["+j+"]",0);
								}
								edit.commit();

                    		Toast toast=Toast.makeText(this,"この科目のデータをリセットしました",Toast.LENGTH_SHORT);
				    			toast.setGravity(Gravity.CENTER,0,0);
				    		toast.show();
                				finish();

                    return true;

            	default:

                    // Any other item goes to the default handling of the superclass.
                    return super.onOptionsItemSelected(item);

        }

    }

	/**
	 * The interstitial loaded in onCreate is shown as this screen is closed, not when it is only
	 * recreated.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Show the ad when the activity is closed.
		if(isFinishing()){
			interstitial.show();
		}
	}


}
