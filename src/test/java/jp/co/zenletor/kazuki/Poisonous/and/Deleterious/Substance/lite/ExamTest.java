/*
 * Drives the thirty-question exam screen and its history screen. The helpers find the question on
 * screen by matching the textView3 text, minus its first character, against one subject's question
 * array. They tap choice buttons 1 to 5 or the next button, and each tap lets the main looper run.
 * The main test walks three blocks of ten, one per subject, and scores only one question. It then
 * checks the results text, the appended history string and the round counter in the "pref"
 * preferences. Other tests cover resuming after the activity is destroyed, the menu dialog, the
 * options menu and both ways of resetting the history.
 */
package jp.co.zenletor.kazuki.Poisonous.and.Deleterious.Substance.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The exam (Activity_test) and its results history (Performance). */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    /**
     * Indexed by subject, 0 to 2, in the order the exam shows the blocks.
     */
    private static final int[] QUESTIONS = {R.array.question1, R.array.question2, R.array.question3};
    private static final int[] ANSWERS = {R.array.answer1, R.array.answer2, R.array.answer3};
    /**
     * Choice k is at index k - 1; choice 1 is button1.
     */
    private static final int[] CHOICES = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
    /**
     * Parallel to CHOICES: the text next to choice k is RESULTS[k - 1].
     */
    private static final int[] RESULTS = {R.id.textView5, R.id.textView7, R.id.textView9, R.id.textView11, R.id.textView13};

    /**
     * Kept so that a test can pause, stop and destroy the exam before it builds a new one.
     */
    private ActivityController<Activity_test> controller;
    private Activity_test exam;

    private void open() {
        controller = Robolectric.buildActivity(Activity_test.class).setup();
        exam = controller.get();
    }

    private String text(int id) {
        return ((TextView) exam.findViewById(id)).getText().toString();
    }

    /** Index of the question on screen within the given subject's questions, or -1. */
    private int shown(int subject) {
        List<String> questions = Arrays.asList(Ui.res().getStringArray(QUESTIONS[subject]));
        // substring(1) drops the leading character shown before the question. indexOf gives -1
        // when the screen shows a question from another subject.
        return questions.indexOf(text(R.id.textView3).substring(1));
    }

    private int answer(int subject) {
        // Throws ArrayIndexOutOfBoundsException when shown returns -1, so the subject must be the
        // one on screen.
        return Integer.parseInt(Ui.res().getStringArray(ANSWERS[subject])[shown(subject)]);
    }

    private void tap(int choice) {
        Ui.click(exam.findViewById(CHOICES[choice - 1]));
    }

    private void next() {
        Ui.click(exam.findViewById(R.id.button6));
    }

    /** Goes through one round, answering only the first question right; returns on the results. */
    private void round() {
        // answer(0) is valid here because each round opens in the first subject.
        tap(answer(0));
        // Thirty taps: twenty-nine move from question 1 to question 30, and the last moves on to
        // the results.
        for (int number = 1; number <= 30; number++) {
            next();
        }
    }

    @Test
    public void roundOfThirtyFromThreeBlocksWithResultsAndHistory() {
        open();
        for (int subject = 0; subject < 3; subject++) {
            Set<Integer> block = new HashSet<>();
            for (int n = 1; n <= 10; n++) {
                int number = subject * 10 + n;
                assertEquals("問" + number + "\nmenu", text(R.id.textView2));
                // Set.add returns false for a repeat, so each block of ten must draw ten distinct
                // questions.
                assertTrue("question " + number + " repeats", block.add(shown(subject)));
                if (number == 1) {
                    int right = answer(0);
                    // right % 5 + 1 is always a wrong choice: 3 gives 4, and 5 wraps to 1. The
                    // text for that choice sits at RESULTS[right % 5].
                    tap(right % 5 + 1);
                    assertEquals("正解は　" + right, text(RESULTS[right % 5]));
                    // After a wrong tap, the right one still shows the correct text but earns
                    // nothing; the single point in the totals comes from question 2.
                    tap(right);
                    assertEquals("正解！", text(RESULTS[right - 1]));
                } else if (number == 2) {
                    tap(answer(0));
                }
                next();
            }
        }
        assertEquals("おつかれさまでした\n結果は以下の通りです", text(R.id.textView15));
        // The first subject has 1 of 10, which is 10%. Overall it is 1 of 30, or 3.3%, printed as
        // 3%.
        assertEquals("法規　\n1／10問　10％\n\n化学　\n0／10問　0％\n\n性質　\n0／10問　0％\n\n合計　　3％",
                text(R.id.textView16));
        // Each round adds one entry to the history, and "test" then holds the next round's number,
        // here 2.
        assertEquals("1回目\n法規 10％ 化学 0％ 性質 0％ 合計 3％\n\n", Ui.prefs().getString("advertising", ""));
        assertEquals(2, Ui.prefs().getInt("test", 0));
        // A choice tap on the results screen leaves rig4a at 0.
        tap(Integer.parseInt(Ui.res().getStringArray(R.array.answer1)[shown(2)]));
        assertEquals(0, Ui.prefs().getInt("rig4a", -1));

        // Next on the results screen starts a new round at question 1 of the first subject.
        next();
        assertEquals("問1\nmenu", text(R.id.textView2));
        assertTrue(shown(0) >= 0);
    }

    @Test
    public void closingMidRoundResumesOnTheSameQuestionButQuestionOneIsDrawnAnew() {
        open();
        tap(answer(0));
        // After destroying on question 1, the reopened exam has rig4a at 0, so the right tap
        // before closing is not kept.
        controller.pause().stop().destroy();
        open();
        assertEquals(0, Ui.prefs().getInt("rig4a", -1));
        tap(answer(0));
        assertEquals(1, Ui.prefs().getInt("rig4a", -1));
        // Fourteen taps move from question 1 to question 15, and reopening must show the same
        // number and text.
        for (int n = 1; n < 15; n++) {
            next();
        }
        String question = text(R.id.textView3);
        controller.pause().stop().destroy();
        open();
        assertEquals("問15\nmenu", text(R.id.textView2));
        assertEquals(question, text(R.id.textView3));
    }

    @Test
    public void menuDialogOpensTheGlossaryOrResets() {
        open();
        next();
        // The number label doubles as the menu button.
        Ui.click(exam.findViewById(R.id.textView2));
        assertArrayEquals(new String[] {"用語集", "リセット"}, Ui.items(Ui.dialog()));
        Ui.choose(0);
        Ui.assertGlossary();

        Ui.click(exam.findViewById(R.id.textView2));
        Ui.choose(1);
        // Reset puts num4 back to 1 and finishes the exam.
        assertEquals(1, Ui.prefs().getInt("num4", 0));
        assertTrue(exam.isFinishing());
    }

    @Test
    public void optionsMenuGlossaryCopyrightAndReset() {
        open();
        shadowOf(exam).clickMenuItem(R.id.item1);
        Ui.assertGlossary();
        shadowOf(exam).clickMenuItem(R.id.item2);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Copyright"));
        assertFalse(exam.isFinishing());

        next();
        shadowOf(exam).clickMenuItem(R.id.item3);
        assertEquals("この科目のデータをリセットしました", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Ui.prefs().getInt("num4", 0));
        assertTrue(exam.isFinishing());
    }

    @Test
    public void closeAndHome() {
        open();
        Ui.click(Ui.withText(exam, "ホーム"));
        assertEquals(MainActivity.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
        Ui.click(Ui.withText(exam, "閉じる"));
        assertTrue(exam.isFinishing());
    }

    @Test
    public void historyShowsTwoRoundsNewestFirstAndItsMenusClearIt() {
        open();
        // The single next tap between the rounds leaves the results and begins round two.
        round();
        next();
        round();
        Performance history = Robolectric.buildActivity(Performance.class).setup().get();
        String shown = ((TextView) history.findViewById(R.id.textView2)).getText().toString();
        // Newest first: the text opens with round 2, and round 1 follows after a blank line.
        assertTrue(shown, shown.startsWith("2回目\n法規 10％") && shown.contains("\n\n1回目\n法規 10％"));

        // The options reset empties the history and sets the counter back to 1 but keeps the
        // screen open; the dialog path below also finishes it.
        shadowOf(history).clickMenuItem(R.id.reset);
        assertEquals("成績をリセットしました", ShadowToast.getTextOfLatestToast());
        assertEquals("", Ui.prefs().getString("advertising", null));
        assertEquals(1, Ui.prefs().getInt("test", 0));
        assertFalse(history.isFinishing());

        // Refills the preferences so that the dialog reset has something to clear.
        Ui.prefs().edit().putString("advertising", "1回目\n").putInt("test", 2).commit();
        Ui.click(Ui.withText(history, "メニュー（リセット）"));
        Ui.choose(0);
        assertEquals("", Ui.prefs().getString("advertising", null));
        assertEquals(1, Ui.prefs().getInt("test", 0));
        assertTrue(history.isFinishing());
    }
}
