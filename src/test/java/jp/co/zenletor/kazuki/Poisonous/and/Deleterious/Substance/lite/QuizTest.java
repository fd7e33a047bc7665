/*
 * Runs the same tests once per subject. Each parameter row gives the label, the quiz activity, the
 * list activity, a preference-name suffix, and the question, answer and hint arrays. Quiz state is
 * kept in the "pref" preferences under names ending in that suffix: num holds the question number,
 * que the drawn question, and sw and rig further values. An entry point<key>[i] marks question i
 * as solved. Tests seed these values before building an activity or read them afterwards. The
 * helpers find the shown question by its text, tap choices, read result texts and mark images, and
 * drive the menu dialog; the list tests go through the List0 hub.
 */
package jp.co.zenletor.kazuki.Poisonous.and.Deleterious.Substance.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The three subject quizzes (Activity1-3) and their question lists (List0, List1-3). */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class QuizTest {

    private static final int[] CHOICES = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
    private static final int[] RESULTS = {R.id.textView5, R.id.textView7, R.id.textView9, R.id.textView11, R.id.textView13};
    private static final int[] HINTS = {R.id.textView6, R.id.textView8, R.id.textView10, R.id.textView12, R.id.textView14};
    private static final int[] MARKS = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5};

    /**
     * The name pattern labels each run with the subject text.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> subjects() {
        return Arrays.asList(new Object[][] {
                {"法規", Activity1.class, List1.class, "1", R.array.question1, R.array.answer1, R.array.hint1},
                {"化学", Activity2.class, List2.class, "2", R.array.question2, R.array.answer2, R.array.hint2},
                {"性質", Activity3.class, List3.class, "3", R.array.question3, R.array.answer3, R.array.hint3},
        });
    }

    private final String subject;
    private final Class<? extends Activity> quizClass;
    private final Class<? extends Activity> listClass;
    /**
     * A suffix from "1" to "3" added to preference names; minus one, it is also this subject's
     * item index in the hub's reset dialog.
     */
    private final String key;
    /**
     * A List so that indexOf can map the on-screen text back to an index.
     */
    private final List<String> questions;
    private final String[] answers;
    private final String[] hints;
    private ActivityController<? extends Activity> controller;
    private Activity quiz;

    /**
     * The runner passes each row's seven values in order, so the parameters must match the row
     * layout.
     */
    public QuizTest(String subject, Class<? extends Activity> quizClass, Class<? extends Activity> listClass,
            String key, int questions, int answers, int hints) {
        this.subject = subject;
        this.quizClass = quizClass;
        this.listClass = listClass;
        this.key = key;
        this.questions = Arrays.asList(Ui.res().getStringArray(questions));
        this.answers = Ui.res().getStringArray(answers);
        this.hints = Ui.res().getStringArray(hints);
    }

    private void open() {
        controller = Robolectric.buildActivity(quizClass).setup();
        quiz = controller.get();
    }

    /**
     * Destroying and rebuilding the activity shows what it restores from preferences.
     */
    private void reopen() {
        controller.pause().stop().destroy();
        open();
    }

    /** Index of the question on screen. */
    private int shown() {
        String text = ((TextView) quiz.findViewById(R.id.textView3)).getText().toString();
        // substring(1) drops the leading character before the question; the assert fails at once
        // if the text is not one of this subject's questions.
        int index = questions.indexOf(text.substring(1));
        assertTrue(text, index >= 0);
        return index;
    }

    private int answer(int question) {
        return Integer.parseInt(answers[question]);
    }

    private void tap(int choice) {
        Ui.click(quiz.findViewById(CHOICES[choice - 1]));
    }

    private String result(int choice) {
        return ((TextView) quiz.findViewById(RESULTS[choice - 1])).getText().toString();
    }

    private int mark(int choice) {
        ImageView mark = quiz.findViewById(MARKS[choice - 1]);
        // Returns 0 for no image; otherwise it returns the drawable resource id the image was
        // created from.
        return mark.getDrawable() == null ? 0 : shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    private void next() {
        Ui.click(quiz.findViewById(R.id.button6));
    }

    private void menu(int item) {
        Ui.click(quiz.findViewById(R.id.textView2));
        // Item 0 opens the glossary, item 1 goes back one question and item 2 resets the subject.
        assertArrayEquals(new String[] {"用語集", "前問に戻る", "リセット"}, Ui.items(Ui.dialog()));
        Ui.choose(item);
    }

    private int saved(String name) {
        // -1 stands for an absent value, so an unsaved count can be told from 0.
        return Ui.prefs().getInt(name + key, -1);
    }

    private int solved(int question) {
        // An absent entry reads as 0, unsolved.
        return Ui.prefs().getInt("point" + key + "[" + question + "]", 0);
    }

    /**
     * A reset leaves num at 1, rig at 0, every point entry at 0 and the activity finishing.
     */
    private void assertReset() {
        assertEquals(1, saved("num"));
        assertEquals(0, saved("rig"));
        for (int question = 0; question < 10; question++) {
            assertEquals(0, solved(question));
        }
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void firstRightTapScoresAndShowsTheExplanation() {
        open();
        int question = shown();
        assertEquals("問1\nmenu", ((TextView) quiz.findViewById(R.id.textView2)).getText().toString());
        tap(answer(question));
        // One right answer out of one is 100%.
        assertEquals("正解！\n現在までの正答率 100％", result(answer(question)));
        assertEquals("\n＜解説＞\n" + hints[question] + "\n",
                ((TextView) quiz.findViewById(HINTS[answer(question) - 1])).getText().toString());
        assertEquals(R.drawable.ic_launcher1, mark(answer(question)));
        assertEquals(1, saved("rig"));
        assertEquals(1, solved(question));
    }

    @Test
    public void wrongTapShowsTheAnswerAndLocksTheQuestion() {
        open();
        int question = shown();
        int right = answer(question);
        // right % 5 + 1 never equals right: 2 gives 3, and 5 wraps to 1.
        int wrong = right % 5 + 1;
        tap(wrong);
        assertEquals("正解は　" + right + "\n現在までの正答率 0％", result(wrong));
        assertEquals(R.drawable.ic_launcher2, mark(wrong));

        // The right tap clears the wrong choice's text and mark and shows the right result, yet
        // rig stays 0 and the question stays unsolved.
        tap(right);
        assertEquals("", result(wrong));
        assertEquals(0, mark(wrong));
        assertTrue(result(right).startsWith("正解！"));
        assertEquals(0, saved("rig"));
        assertEquals(0, solved(question));
    }

    @Test
    public void nextDrawsAnotherQuestionCountsSolvedOnesAndResumes() {
        open();
        int first = shown();
        tap(answer(first));
        next();
        int second = shown();
        // The next draw skips the question just solved.
        assertNotEquals(first, second);
        assertEquals("", result(answer(first)));
        // The progress bar counts solved questions, here 1.
        assertEquals(1, ((ProgressBar) quiz.findViewById(R.id.progressBar1)).getProgress());

        reopen();
        // Reopening mid-subject restores the drawn question, its number and the progress.
        assertEquals(second, shown());
        assertEquals("問2\nmenu", ((TextView) quiz.findViewById(R.id.textView2)).getText().toString());
        assertEquals(1, ((ProgressBar) quiz.findViewById(R.id.progressBar1)).getProgress());
    }

    @Test
    public void resumedSolvedQuestionStaysSolvedAndDoesNotScoreAgain() {
        // Seeds a resume on question 2 showing index 4, already solved and with rig 1; a right tap
        // must leave rig at 1, not 2.
        Ui.prefs().edit().putInt("num" + key, 2).putInt("que" + key, 4).putInt("sw" + key, 1)
                .putInt("rig" + key, 1).putInt("point" + key + "[4]", 1).commit();
        open();
        assertEquals(4, shown());
        tap(answer(4));
        assertEquals(1, saved("rig"));
        assertEquals(1, solved(4));
    }

    @Test
    public void allSolvedShowsTheResultAndBackResetsTheSubject() {
        // All ten questions are marked solved, with num 5 and rig 4, so next finds nothing left
        // and shows the final dialog. 4 right out of 5 gives the 80% in its message.
        SharedPreferences.Editor data = Ui.prefs().edit().putInt("num" + key, 5).putInt("rig" + key, 4);
        for (int question = 0; question < 10; question++) {
            data.putInt("point" + key + "[" + question + "]", 1);
        }
        data.commit();
        open();
        next();
        AlertDialog done = Ui.dialog();
        assertEquals("全問正解しました", Ui.title(done));
        String message = shadowOf(done).getMessage().toString();
        assertTrue(message, message.contains("解いた問題数　5問") && message.contains("全問正解までの正答率　80％"));

        // The positive button resets the subject and finishes the activity.
        Ui.press(done, DialogInterface.BUTTON_POSITIVE);
        assertReset();
    }

    @Test
    public void reopenedOnQuestionOneDrawsAFreshUnansweredQuestion() {
        open();
        tap(answer(shown()));
        // Reopening on question 1 discards the earlier right tap: rig reads 0, and the new
        // question scores as a first answer.
        reopen();
        assertEquals(0, saved("rig"));
        int question = shown();
        tap(answer(question));
        assertEquals("正解！\n現在までの正答率 100％", result(answer(question)));
        assertEquals(1, saved("rig"));
        assertEquals(1, solved(question));
    }

    @Test
    public void previousQuestionFromTheMenuDialogAndTheOptionsMenu() {
        open();
        int first = shown();
        tap(answer(first));
        next();
        // Going back shows the first question again, and re-answering it keeps rig at 1.
        menu(1);
        assertEquals(first, shown());
        tap(answer(first));
        assertEquals(1, saved("rig"));
        assertEquals(1, solved(first));

        next();
        assertNotEquals(first, shown());
        // Options item2 does the same from the following question.
        shadowOf(quiz).clickMenuItem(R.id.item2);
        assertEquals(first, shown());
        tap(answer(first));
        assertEquals(1, solved(first));
    }

    @Test
    public void resetFromTheMenuDialogAndTheOptionsMenu() {
        // Seeds progress so that reset has values to clear; the seed is repeated below because the
        // first reset finishes the activity.
        Ui.prefs().edit().putInt("num" + key, 7).putInt("rig" + key, 3).putInt("point" + key + "[2]", 1).commit();
        open();
        menu(2);
        assertReset();

        Ui.prefs().edit().putInt("num" + key, 7).putInt("rig" + key, 3).putInt("point" + key + "[2]", 1).commit();
        open();
        shadowOf(quiz).clickMenuItem(R.id.item3);
        assertEquals("この科目のデータをリセットしました", ShadowToast.getTextOfLatestToast());
        assertReset();
    }

    @Test
    public void glossaryFromTheMenuDialogAndTheOptionsMenu() {
        open();
        menu(0);
        Ui.assertGlossary();
        shadowOf(quiz).clickMenuItem(R.id.item1);
        Ui.assertGlossary();
    }

    @Test
    public void closeAndHome() {
        open();
        Ui.click(Ui.withText(quiz, "ホーム"));
        assertEquals(MainActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        // Home starts MainActivity and leaves the quiz open; close finishes it.
        assertFalse(quiz.isFinishing());
        Ui.click(Ui.withText(quiz, "閉じる"));
        assertTrue(quiz.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private String row(ListView list, int position, String column) {
        // Each adapter item is a map from column name to text; key_information holds the number
        // and solved mark, and key_title holds the cut question text.
        return ((Map<String, String>) list.getAdapter().getItem(position)).get(column);
    }

    @Test
    public void listMarksSolvedQuestionsAndOpensOneUnlocked() {
        // Marks index 3 as solved; the list must show it as 問4 with the solved suffix.
        Ui.prefs().edit().putInt("point" + key + "[3]", 1).putInt("sw" + key, 1).commit();
        Activity hub = Robolectric.buildActivity(List0.class).setup().get();
        Ui.click(Ui.withText(hub, subject + "の問題一覧"));
        ActivityController<? extends Activity> lists =
                Robolectric.buildActivity(listClass, shadowOf(hub).getNextStartedActivity()).setup();
        ListView list = lists.get().findViewById(R.id.listview);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("問1", row(list, 0, "key_information"));
        assertEquals("問4　解答済み", row(list, 3, "key_information"));
        // A title is a full-width space, the first twelve characters of the question, then a dot
        // suffix.
        assertEquals("　" + questions.get(0).substring(0, 12) + "・・・", row(list, 0, "key_title"));

        // Clicking row 6 starts the quiz, and a quiz built with no intent then shows index 6, so
        // the chosen row reaches it through preferences.
        shadowOf(list).performItemClick(6);
        assertEquals(quizClass.getName(), shadowOf(lists.get()).getNextStartedActivity().getComponent().getClassName());
        open();
        assertEquals(6, shown());
        tap(answer(6));
        assertEquals(1, saved("rig"));

        // Restarting the list without recreating it must refresh the rows: row 6 now reads solved
        // and stays selected.
        lists.pause().stop().restart().start().resume();
        list = lists.get().findViewById(R.id.listview);
        assertEquals("問7　解答済み", row(list, 6, "key_information"));
        assertEquals("　" + questions.get(6).substring(0, 12) + "・・・", row(list, 6, "key_title"));
        assertEquals(6, list.getSelectedItemPosition());
    }

    @Test
    public void listHubResetsOneSubject() {
        // Picks another subject's key in a cycle, so "1" gives point2[1] and "3" gives point1[1];
        // that entry must survive the reset.
        String other = "point" + (Integer.parseInt(key) % 3 + 1) + "[1]";
        Ui.prefs().edit().putInt("num" + key, 4).putInt("point" + key + "[1]", 1).putInt(other, 1).commit();
        Activity hub = Robolectric.buildActivity(List0.class).setup().get();
        Ui.click(Ui.withText(hub, "メニュー（リセット）"));
        // The hub's reset dialog lists the subjects in key order, so item key - 1 belongs to this
        // subject.
        assertEquals(subject + "リセット", Ui.items(Ui.dialog())[Integer.parseInt(key) - 1]);
        Ui.choose(Integer.parseInt(key) - 1);
        assertEquals(1, saved("num"));
        assertEquals(0, solved(1));
        assertEquals(1, Ui.prefs().getInt(other, 0));
        assertTrue(hub.isFinishing());
    }
}
