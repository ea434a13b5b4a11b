/*
 * Holds the exams for one load; the getter returns the very list it was given.
 */
package core.exam;

import java.util.List;

import models.Exam;

public class ExamSession {
    private final List<Exam> examsArr;

    public ExamSession(List<Exam> examsArr) {
        this.examsArr = examsArr;
    }

    public List<Exam> getExamsArr() {
        return examsArr;
    }
}
