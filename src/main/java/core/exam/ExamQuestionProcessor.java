/*
 * Questions are looked up by course id and year_id but capped by course name and year label.
 */
package core.exam;

import java.util.ArrayList;
import java.util.List;

import core.ContentFileReader;
import models.Exam;
import models.Question;

public class ExamQuestionProcessor {
    private final ContentFileReader contentFileReader;

    public ExamQuestionProcessor(ContentFileReader contentFileReader, ExamSession examSession) {
        this.contentFileReader = contentFileReader;
    }

    /** The exam's questions in file order, no more than its course and year count. */
    public List<Question> getAndProcessExamQuestions(Exam exam) {
        List<Question> questions = contentFileReader.readQuestionsFile(exam.getCourse().getId(), exam.getCourseYear().getYear_id());
        // A missing file gives an empty list, never null.
        if (questions == null) {
            return new ArrayList<>();
        }
        int count = contentFileReader.getZcount(exam.getCourse().getName(), exam.getCourseYear().getYear());
        // For example, 3 questions with a count of 2 keep the first 2; min covers counts above the
        // size.
        return new ArrayList<>(questions.subList(0, Math.min(count, questions.size())));
    }
}
