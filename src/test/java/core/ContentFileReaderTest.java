/*
 * Runs ContentFileReader over the test assets: course, year and topic lookups, question files, the
 * getZcount fallback, readFile failures, image paths and loading, and content listing. One test
 * swaps in an asset shadow so the host's folder listing matches what getContentList expects.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import models.ContentFile;
import models.Question;

@RunWith(RobolectricTestRunner.class)
public class ContentFileReaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentFileReader reader = ContentFileReader_Factory.create(() -> context, Gson::new).get();

    @Test
    public void readsTheCourseCatalogue() {
        assertEquals(2, reader.readAllCoursesFile().size());
        assertEquals("Physics", reader.getCourse(2).getName());
        // An unknown id gives null rather than throwing.
        assertNull(reader.getCourse(9));
    }

    @Test
    public void readsACoursesYearsAndTopics() {
        assertEquals(2, reader.readCourseYearsFile(1).size());
        assertEquals("2020", reader.getCourseYear(1, 2).getYear());
        assertNull(reader.getCourseYear(1, 9));
        // An unknown year and an unknown course both give null.
        assertNull(reader.getCourseYear(9, 1));
        // Index 1 is the course's second topic.
        assertEquals("Genetics", reader.readCourseTopicFile(1).get(1).getName());
    }

    @Test
    public void readsTheQuestionsOfACourseAndYear() {
        List<Question> questions = reader.readQuestionsFile(1, 1);

        // The file holds 3 questions; ExamQuestionProcessor later caps them by getZcount.
        assertEquals(3, questions.size());
        assertEquals("Which organelle releases energy?", questions.get(0).getQuestion());
        assertNull(reader.readQuestionsFile(1, 9));
    }

    @Test
    public void questionCountFallsBackTo40() {
        assertEquals(2, reader.getZcount("Biology", "2019"));
        // A listed course and year give their own count, and any pair not listed gives 40.
        assertEquals(40, reader.getZcount("Physics", "2021"));
    }

    @Test
    public void unreadableAssetsGiveNull() {
        assertNull(reader.readFile("content/utme/questions/none.json"));
        // Both give null instead of throwing.
        assertNull(reader.readFile("content/utme/questions/zcount.json"));
    }

    @Test
    public void readsAQuestionImageOrTheDefault() {
        String path = reader.getCourseImagePath(reader.readQuestionsFile(1, 1).get(0).getImage(), 1, 1);
        Drawable fallback = new ColorDrawable();

        // The path is built from the image name and the two ids, both 1 here.
        assertEquals("content/utme/images/1/1/q1.png", path);
        // The test image is 24 pixels wide.
        assertEquals(24, reader.readImage(path).getIntrinsicWidth());
        // A missing image gives back the very fallback passed in.
        assertSame(fallback, reader.readImage("content/utme/images/1/1/none.png", fallback));
    }

    @Test
    @Config(shadows = ShadowFolderAssets.class)
    public void listsContentWithoutItsImageFolder() {
        List<ContentFile> files = reader.getContentList("content/others", false);

        // The img folder holds images, so it is not listed as an entry of its own.
        assertEquals(1, files.size());
        assertEquals("Exam Tips", files.get(0).getTitle());
        // The entry's image path points into the folder's img subfolder.
        assertEquals("content/others/img/exam_tips.jpg", files.get(0).getImageFilename());
        assertNotNull(reader.readImage(files.get(0).getImageFilename()));
    }

    /**
     * The host's asset listing gives each file under a folder by its sub-path ("img/a.jpg");
     * Android gives the folder's own entries ("img"), as getContentList expects.
     */
    @Implements(AssetManager.class)
    public static class ShadowFolderAssets extends ShadowArscAssetManager14 {
        @Implementation
        protected static String[] nativeList(long ptr, String path) throws IOException {
            // Keeps the first segment of each name and drops repeats, so img/a.jpg and img/b.jpg
            // become one img, while top-level names pass through unchanged.
            return Arrays.stream(ShadowArscAssetManager10.nativeList(ptr, path))
                    .map(name -> name.split("/")[0]).distinct().toArray(String[]::new);
        }
    }
}
