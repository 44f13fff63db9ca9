/*
 * Runs an installation action off the Swing event thread. invocar stores the action and form on a
 * new worker and calls execute. doInBackground then runs the action, shows a success popup and
 * restarts the application. Any failure is printed and shown as an error popup, and the worker
 * always returns null.
 */
package br.com.bb.plugins.gac.util.swing;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.iniciarutilizacao.form.IniciarUtilizacaoForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.ReinicializadorDeAplicacao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

import org.jdesktop.swingworker.SwingWorker;

public class UtilAcaoInstalacaoMultiThread extends SwingWorker<Void, Void> {
   
   private PluginActionAbstrato action;
   private PluginFormAbstrato form;
   
   @Override
   protected Void doInBackground() throws Exception {
      try {
         getAction().executar(getForm());
         // The form must be an IniciarUtilizacaoForm. Any other form throws ClassCastException
         // here, after the action has run, and the Throwable branch reports it.
         IniciarUtilizacaoForm iniciarUtilizacaoForm = (IniciarUtilizacaoForm) getForm();
         System.out.println("Instalou o aplicativo " + iniciarUtilizacaoForm.getNomeModulo());
         BBJPopupMensagem.exibirMensagem("A instalação foi realizada com sucesso e o sistema será encerrado automaticamente. Após o encerramento, favor iniciar o aplicativo para utilizar as novas funcionalidades.");
         // Reached only when the action, the cast and the popup all return normally.
         ReinicializadorDeAplicacao.reiniciaAplicacao(null);
                  
      } catch (BBException e) {
         e.printStackTrace();
         // Bound at compile time to the BBException overload; a subclass can override either
         // overload to change how errors are shown.
         processarMensagemDeErro(e);
      } catch (Throwable e) {
         e.printStackTrace();
         processarMensagemDeErro(e);
      }
      return null;
   }

   public static void invocar(PluginActionAbstrato action, PluginFormAbstrato form) {
      UtilAcaoInstalacaoMultiThread util = new UtilAcaoInstalacaoMultiThread();
      util.setAction(action);
      util.setForm(form);
      // Schedules doInBackground on a worker thread and returns at once, so the caller sees no
      // result or exception.
      util.execute();
   }

   protected void processarMensagemDeErro(BBException e){
      BBJPopupMensagem.exibirMensagemErro(e.getMessage());
   }
   protected void processarMensagemDeErro(Throwable e){
      BBJPopupMensagem.exibirMensagemErro(e.getMessage());
   }
   
   protected PluginActionAbstrato getAction() {
      return action;
   }
   
   protected void setAction(PluginActionAbstrato action) {
      this.action = action;
   }
   
   protected PluginFormAbstrato getForm() {
      return form;
   }
   
   protected void setForm(PluginFormAbstrato form) {
      this.form = form;
   }
}
