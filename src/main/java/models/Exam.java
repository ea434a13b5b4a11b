/*
 * Pairs a course with one of its years; the loader fills in the question list later.
 */
package models;

import java.util.List;

public class Exam {
    private final Course course;
    private final CourseYear courseYear;
    /**
     * Null until it is set, yet onExamLoaded calls size() on it.
     */
    private List<Question> questionList;

    public Exam(Course course, CourseYear courseYear) {
        this.course = course;
        this.courseYear = courseYear;
    }

    public Course getCourse() {
        return course;
    }

    public CourseYear getCourseYear() {
        return courseYear;
    }

    public List<Question> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<Question> questionList) {
        this.questionList = questionList;
    }
}
