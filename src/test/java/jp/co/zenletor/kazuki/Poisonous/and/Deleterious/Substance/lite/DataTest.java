/*
 * Validates the string-array resources that the quiz, list and glossary screens read, looking each
 * one up by name. Each of the three subjects needs ten questions, ten answers, ten hints and five
 * choice arrays of ten. Each answer must be one digit from 1 to 5, and each question must be at
 * least twelve characters long. Each glossary row needs at least two terms and one text per term.
 */
package jp.co.zenletor.kazuki.Poisonous.and.Deleterious.Substance.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data the quizzes, lists and glossary index into. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    @Test
    public void eachSubjectHasTenWholeQuestions() {
        // Subject n uses choice arrays with its letter as suffix; for example, n = 2 reads
        // choice1b to choice5b.
        String[] subjects = {"a", "b", "c"};
        for (int n = 1; n <= 3; n++) {
            String[] questions = array("question" + n);
            String[] answers = array("answer" + n);
            assertEquals(10, questions.length);
            assertEquals(10, answers.length);
            assertEquals(10, array("hint" + n).length);
            for (int choice = 1; choice <= 5; choice++) {
                assertEquals(10, array("choice" + choice + subjects[n - 1]).length);
            }
            for (int q = 0; q < 10; q++) {
                // The list screen cuts each question to its first twelve characters, so a shorter
                // question would fail there.
                assertTrue(questions[q], questions[q].length() >= 12);
                assertTrue(answers[q], answers[q].matches("[1-5]"));
            }
        }
    }

    @Test
    public void eachGlossaryRowHasATextForEachTerm() {
        for (String row : new String[] {"a", "k", "s", "t", "n", "h", "m", "y", "r", "w"}) {
            assertTrue(row, array("word" + row).length >= 2);
            assertEquals(row, array("word" + row).length, array("message" + row).length);
        }
    }

    private static String[] array(String name) {
        Resources res = Ui.res();
        // getIdentifier returns 0 for an unknown name, and getStringArray then throws
        // Resources.NotFoundException, so a missing array fails the test.
        return res.getStringArray(res.getIdentifier(name, "array", "jp.co.zenletor.kazuki.Poisonous.and.Deleterious.Substance.lite"));
    }
}
