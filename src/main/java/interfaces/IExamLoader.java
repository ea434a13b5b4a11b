/*
 * Callback for finished loads; MainActivity implements it to show the results.
 */
package interfaces;

import java.util.List;

import models.Exam;

public interface IExamLoader {
    void onExamLoaded(List<Exam> examList);
}
