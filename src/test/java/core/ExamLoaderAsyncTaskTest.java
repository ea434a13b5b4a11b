/*
 * Runs ExamLoaderAsyncTask over two exams of one course, one of them with a year that has no
 * questions file. Checks the progress dialog, the callback and each exam's question list.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.app.utme.Launcher;
import com.google.gson.Gson;

import core.exam.ExamSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import models.CourseYear;
import models.Exam;

@RunWith(RobolectricTestRunner.class)
public class ExamLoaderAsyncTaskTest {

    @Test
    public void loadsEachExamUpToItsQuestionCount() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContentFileReader reader = ContentFileReader_Factory.create(() -> activity, Gson::new).get();
        // CourseYear has no setters, so Gson builds a year whose id 9 has no questions file.
        CourseYear missingYear = new Gson().fromJson("{\"year_id\":9,\"year\":\"2030\"}", CourseYear.class);
        List<Exam> exams = List.of(new Exam(reader.getCourse(1), reader.getCourseYear(1, 1)), new Exam(reader.getCourse(1), missingYear));
        List<List<Exam>> loaded = new ArrayList<>();

        // loaded::add serves as the IExamLoader and records each callback's list.
        new ExamLoaderAsyncTask(activity, new ExamSession(exams), loaded::add, reader).execute();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog is already showing when execute returns.
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        Launcher.awaitLoader();

        // The callback receives the same list, with its exams filled in place.
        assertSame(exams, loaded.get(0));
        // The file's 3 questions are cut to the count of 2.
        assertEquals(2, exams.get(0).getQuestionList().size());
        assertEquals("What carries the genetic code?", exams.get(0).getQuestionList().get(1).getQuestion());
        // A missing file yields an empty list, not null.
        assertEquals(0, exams.get(1).getQuestionList().size());
        assertFalse(progress.isShowing());
    }
}
