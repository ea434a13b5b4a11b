/*
 * Shows the courses from the content assets in a spinner headed by a hint, builds one Exam per
 * year for the picked course and hands them to ExamLoaderAsyncTask. The task fills in the
 * questions and calls onExamLoaded, which lists the counts per year in a dialog whose OK button
 * leads to the rating prompt. The course field carries the pick from onItemSelected to that
 * callback.
 */
package com.app.utme;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.bradarix.monnify.sdk.adapter.DropDownAdapter;
import com.google.gson.Gson;

import core.AppRater;
import core.ContentFileReader;
import core.ContentFileReader_Factory;
import core.CustomDialogBuilder;
import core.ExamLoaderAsyncTask;
import core.exam.ExamSession;

import interfaces.IExamLoader;

import java.util.ArrayList;
import java.util.List;

import models.Course;
import models.CourseYear;
import models.Exam;

public class MainActivity extends Activity implements IExamLoader, AdapterView.OnItemSelectedListener {
    private ContentFileReader contentFileReader;
    private List<Course> courses;
    private Course course;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        contentFileReader = ContentFileReader_Factory.create(() -> this, Gson::new).get();
        courses = contentFileReader.readAllCoursesFile();

        List<String> items = new ArrayList<>();
        // The hint sits at position 0, so spinner position n maps to courses.get(n - 1).
        items.add("Select a course");
        for (Course c : courses) {
            items.add(c.getName());
        }
        Spinner spinner = findViewById(R.id.course_spinner);
        spinner.setAdapter(new DropDownAdapter<>(this, R.layout.com_monnify_sdk_drop_down_item_view, items));
        spinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the hint. Returning here also ignores the selection the spinner reports
        // when it is first laid out.
        if (position == 0) {
            return;
        }
        course = courses.get(position - 1);
        List<Exam> exams = new ArrayList<>();
        for (CourseYear year : contentFileReader.readCourseYearsFile(course.getId())) {
            exams.add(new Exam(course, year));
        }
        // This activity is passed as the IExamLoader, so the results come back to onExamLoaded.
        new ExamLoaderAsyncTask(this, new ExamSession(exams), this, contentFileReader).execute();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onExamLoaded(List<Exam> examList) {
        StringBuilder message = new StringBuilder();
        for (Exam exam : examList) {
            // Lines are joined with <br> because the dialog renders HTML, so two years show as
            // "2019: 2 questions" and "2020: 2 questions" on separate lines.
            message.append(exam.getCourseYear().getYear()).append(": ")
                    .append(exam.getQuestionList().size()).append(" questions<br>");
        }
        CustomDialogBuilder builder = new CustomDialogBuilder(this);
        builder.setTitle(course.getName());
        builder.setMessage(message);
        builder.setPositiveButton("OK", (dialog, which) ->
                new AppRater(this, getPreferences(MODE_PRIVATE)).showRateAppIfAllowed());
        builder.show();
    }
}
