package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the evaluation dialog's evaluate_actionPerformed, which
 * does all of the handling.
 */
class SendEvaluationClosure
  implements ActionListener
{
  private final EvaluationDialog dialog;
  
  SendEvaluationClosure(EvaluationDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    dialog.evaluate_actionPerformed(e);
  }
}
