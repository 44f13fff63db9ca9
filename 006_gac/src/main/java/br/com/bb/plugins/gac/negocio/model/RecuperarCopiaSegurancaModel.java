/*
 * Restores a database backup and lists the recorded backups. recuperar copies the chosen backup
 * file into the configured database directory under a new timestamped name, in 1024-byte steps
 * that report a percentage to the decorator's notifier. It then stamps the control record with the
 * recovery date and stores the new name in the configuration properties. listar and
 * listarDescendente fetch a page of control records from the injected DAO and drop those whose
 * backup file is no longer on disk. The DAO must be set through its setter before any of these
 * methods run.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.ArquivoFactory;
import br.com.bb.plugins.gac.integracao.dao.ControleCopiaSegurancaDAO;
import br.com.bb.plugins.gac.negocio.to.ControleCopiaSegurancaTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ControleCopiaSegurancaTODecorator;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.UtilBBException;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

public class RecuperarCopiaSegurancaModel extends PluginModelAbstrato {
	
	private ControleCopiaSegurancaDAO controleCopiaSegurancaDAO;
	
	public void recuperar(ControleCopiaSegurancaTODecorator controleCopiaSegurancaTODecorator)throws BBException{		
		// Backslashes are turned into slashes and a trailing slash is added, so C:\dados\banco
		// becomes C:/dados/banco/ and the new file name can be appended directly.
		String diretorio = getUtilArquivoConfiguracao().getValorPropertie("diretorio.banco");
		diretorio = diretorio.replaceAll("\\\\", "/");
		if(!diretorio.endsWith("/")){
			diretorio += "/";
		}
		String nomeNovoArquivo = getNomeArquivoBancoDadosRestaurado();		
		// The copy runs before the record and the properties are touched, so a failed copy throws
		// a BBException and leaves both unchanged.
		copiarArquivo(
				controleCopiaSegurancaTODecorator.getTextoNomeDiretorioArquivo()+"/"+controleCopiaSegurancaTODecorator.getTextoNomeArquivoCopiaSeguranca(),
				diretorio+nomeNovoArquivo, controleCopiaSegurancaTODecorator);
		
		alterar(controleCopiaSegurancaTODecorator);
		ConfiguracaoProperties.getConfiguracaoProperties().setBancoRestaurar(nomeNovoArquivo);
		ConfiguracaoProperties.getConfiguracaoProperties().salvaPropriedades();		
	}

	public void alterar(ControleCopiaSegurancaTODecorator to) {
		// Reloads the stored record matching the decorator's TO, sets its recovery date to now and
		// its recovered file name from the decorator, then saves it through the DAO.
		ControleCopiaSegurancaTO toControle = getControleCopiaSegurancaDAO().listar(to.getControleCopiaSegurancaTO());
		toControle.setDataRecuperacao(Calendar.getInstance().getTime());
		toControle.setTextoNomeArquivoRecuperado(to.getTextoNomeArquivoRecuperado());;
		
		getControleCopiaSegurancaDAO().alterar(toControle);
	}
	
	protected void copiarArquivo(String origem, String destino, ControleCopiaSegurancaTODecorator to) throws BBException{		
		File fileOrigem = getArquivoFactory().novoFile(origem);
		File fileDestino = getArquivoFactory().novoFile(destino);		
		
		FileChannel inChannel = null;
		FileChannel outChannel = null;
	    try{	    	
	        inChannel = new FileInputStream(fileOrigem).getChannel();
	        outChannel = new FileOutputStream(fileDestino).getChannel();
	        // transferTo may move fewer bytes than asked, so position advances by the count
	        // actually returned; for a 2500-byte file the steps reach 1024, 2048 and 2500 and
	        // report 40, 81 and 100 percent. An empty file never enters the loop.
	        int maxCount = (1024); 
	        long size = inChannel.size();	        
	        long position = 0;
	        while (position < size) {
	           position += inChannel.transferTo(position, maxCount, outChannel);	           
	           atualizaPorcentagem(to.getNotificaCopiaSeguranca(),size,position);
	        }
	    } catch (FileNotFoundException e) {
			throw UtilBBException.getErroDeSistema(e);
		} catch (IOException e) {
			throw UtilBBException.getErroDeSistema(e);
		} finally {
	        // Both channels are closed here on success and on failure; a close error is also
	        // turned into a BBException.
	        try{
	        	if (inChannel != null){
	        		inChannel.close();	        		
	        	}
	        	if (outChannel != null){
	        		outChannel.close();
	        	}
	        }catch (IOException e) {
				throw UtilBBException.getErroDeSistema(e);
			}
	    }
	}
	
	public boolean isInstalacaoCompartilhada(){
		String valor = getUtilArquivoConfiguracao().getValorPropertie("hibernate.tipoinstalacaobancodados");			
		// Returns true only when the installation-type property equals "0".
		return valor.equals(String.valueOf(0));				
	}
	
	
	
	protected void renomeiaArquivo(String arquivoAtual,String novoNomeArquivo) {
		File arquivoBanco = getArquivoFactory().novoFile(arquivoAtual);
		File arquivoBancoRenomeado = getArquivoFactory().novoFile(novoNomeArquivo);
		arquivoBanco.renameTo(arquivoBancoRenomeado);
	}
	
	private String getNomeArquivoBancoDadosRestaurado() {
		// Builds a name such as BBGACA20240105_031522.zip (the copy is the backup zip, which the next
		// start unpacks); "hh" is the 12-hour clock, so morning and afternoon times of the same day
		// can produce the same name.
		return "BBGACA"+UtilFormatadorDeData.formatar(Calendar.getInstance().getTime(), "yyyyMMdd_hhmmss")+".zip";
	}

	private void atualizaPorcentagem(UtilNotificador notificaCopiaSeguranca, long tamanhoTotal, long tamanhoAtual) {
		// Integer division truncates the percentage; tamanhoTotal is never zero here because
		// copiarArquivo only calls this inside its position < size loop.
		long porcentagem = (tamanhoAtual *100)/ tamanhoTotal;
		notificaCopiaSeguranca.notifyObservers(Long.valueOf(porcentagem));
	}
	
	public PaginadorTO listar(ControleCopiaSegurancaTODecorator to) {		
		PaginadorTO paginadorTO = getControleCopiaSegurancaDAO().cosultarTodos(to);		
		Collection<ControleCopiaSegurancaTO> colecao = paginadorTO.getColecaoDeRegistros();		
		verficaExistenciaArquivo(colecao);	
		return paginadorTO;
	}

	public PaginadorTO listarDescendente(ControleCopiaSegurancaTODecorator to) {		
		PaginadorTO paginadorTO = getControleCopiaSegurancaDAO().cosultarTodosDescendente(to);		
		Collection<ControleCopiaSegurancaTO> colecao = paginadorTO.getColecaoDeRegistros();		
		verficaExistenciaArquivo(colecao);	
		return paginadorTO;
	}
	
	private void verficaExistenciaArquivo(Collection<ControleCopiaSegurancaTO> colecaoDeRegistros) {
		// Missing entries are gathered first and removed afterwards, because removing from the
		// collection while iterating it with for-each would throw ConcurrentModificationException;
		// the removal changes the paginator's own collection in place.
		Collection<ControleCopiaSegurancaTO> colecao = new ArrayList<ControleCopiaSegurancaTO>(1);
		for (ControleCopiaSegurancaTO to : colecaoDeRegistros) {
			boolean existeFisicamente = isExisteArquivoFisico(to);
			if(!existeFisicamente){
				colecao.add(to);
			}
		}
		
		colecaoDeRegistros.removeAll(colecao);
	}

	private boolean isExisteArquivoFisico(ControleCopiaSegurancaTO to) {
		boolean existe = false;
		String diretorio = to.getTextoNomeDiretorioArquivo();
		
		File arquivo = getArquivoFactory().novoFile(diretorio+"/"+to.getTextoNomeArquivoCopiaSeguranca());
				
		// isFile is false both for a missing path and for a directory, so either case drops the
		// record.
		existe = arquivo.isFile();		
		
		return existe;
	}	
	
	@Override
	protected ArquivoFactory getArquivoFactory(){
		return ArquivoFactory.getInstancia();
	}
	
	protected UtilArquivoConfiguracao getUtilArquivoConfiguracao(){
		return UtilArquivoConfiguracao.getInstancia();
	}

	public ControleCopiaSegurancaDAO getControleCopiaSegurancaDAO() {
		return controleCopiaSegurancaDAO;
	}

	public void setControleCopiaSegurancaDAO(
			ControleCopiaSegurancaDAO controleCopiaSegurancaDAO) {
		this.controleCopiaSegurancaDAO = controleCopiaSegurancaDAO;
	}
}
