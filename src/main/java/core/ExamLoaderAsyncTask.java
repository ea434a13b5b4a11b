/*
 * Loads the questions for every exam in an ExamSession off the main thread while a blocking
 * progress dialog is shown. onPreExecute shows the dialog. doInBackground fills each exam's
 * question list through one ExamQuestionProcessor, changing the session's own Exam objects.
 * onPostExecute then dismisses the dialog and hands the list to the IExamLoader listener on the
 * main thread.
 */
package core;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import core.exam.ExamQuestionProcessor;
import core.exam.ExamSession;

import interfaces.IExamLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import models.Exam;

public class ExamLoaderAsyncTask extends AsyncTask<Void, Void, List<Exam>> {
    private ProgressDialog pDialog;
    private ExamSession examSession;
    /**
     * Held weakly so a pending task does not keep the Context alive.
     */
    private WeakReference<Context> contextRef;
    private IExamLoader loaderListener;
    private ContentFileReader contentFileReader;

    public ExamLoaderAsyncTask(Context context, ExamSession examSession, IExamLoader loaderListener, ContentFileReader contentFileReader) {
        this.contextRef = new WeakReference<>(context);
        this.examSession = examSession;
        this.loaderListener = loaderListener;
        this.contentFileReader = contentFileReader;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            pDialog = new ProgressDialog(contextRef.get());
            pDialog.setMessage("Loading...");
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        } catch (Exception e) {
            // Dialog errors are only logged, so loading still goes ahead.
            Log.e("onPreExecute", "AsyncTask " + e.getMessage());
        }
    }

    @Override
    protected List<Exam> doInBackground(Void... voids) {
        ExamQuestionProcessor questionProcessor = new ExamQuestionProcessor(contentFileReader, examSession);
        List<Exam> examList = examSession.getExamsArr();

        if (examList == null) {
            // A session without exams yields an empty list, so the listener never receives null.
            return new ArrayList<>();
        }

        for (Exam exam : examList) {
            exam.setQuestionList(questionProcessor.getAndProcessExamQuestions(exam));
        }
        return examList;
    }

    @Override
    protected void onPostExecute(List<Exam> examList) {
        super.onPostExecute(examList);
        pDialog.dismiss();
        loaderListener.onExamLoaded(examList);
    }
}
