/*
 * Provides a listener that implements both ActionListener and ControlableListener with empty
 * methods, so registering it on a component or a controlled view has no effect.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.util.controller.view.ControlableListener;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

/**
 * Stores no reference to the view passed to setControlableView and ignores the context given to
 * inicialize.
 */
public class ViewCadastroEntidadeListener implements ActionListener, ControlableListener
{
  /*
   * (non-Javadoc)
   * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
   */
  public void actionPerformed(final ActionEvent event)
  {
  }

  /*
   * (non-Javadoc)
   * @see br.com.bb.plugins.gac.util.controller.view.ControlableListener#inicialize(java.util.Map)
   */
  public void inicialize(final Map context)
  {
  }

  /*
   * (non-Javadoc)
   * @see br.com.bb.plugins.gac.util.controller.view.ControlableListener#setControlableView(br.com.bb.plugins.gac.util.controller.view.ControlableView)
   */
  public void setControlableView(final ControlableView view)
  {
  }
}
