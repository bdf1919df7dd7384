package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the evaluation dialog's rmLater_actionPerformed, which
 * does all of the handling.
 */
class SendEvaluationClosure2
  implements ActionListener
{
  private final EvaluationDialog dialog;
  
  SendEvaluationClosure2(EvaluationDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    dialog.rmLater_actionPerformed(e);
  }
}
