package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.ContaCorrenteClienteDAO;
import br.com.bb.plugins.gac.integracao.dao.ConvenenteDAO;
import br.com.bb.plugins.gac.integracao.dao.controle.ServicoAplicacaoDAO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoAplicacaoTO;
import br.com.bb.plugins.gac.util.Criptografia;
import br.com.bb.plugins.gac.util.ServicoInfo;
import br.com.bb.cdbb.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import org.jdom.JDOMException;

/**
 * Checks a typed password against master keys derived per account and per day, and tracks
 * once-a-day use through the installation date of the GAC service.
 */
public class SenhaMestraModel {
	
	private ConvenenteDAO convenenteDAO;
	
	private ContaCorrenteClienteDAO contaCorrenteClienteDAO;
	
	private ServicoAplicacaoDAO servicoAplicacaoDAO;
	/**
	 * O metodo obterChaveMestra calcula a chave de acordo com a agencia, a
	 * conta, a data atual e a sigla do plugin.
	 * 
	 * @param agencia
	 * @param conta
	 * @return
	 * @throws JDOMException
	 * @throws IOException
	 */
	public static String obterChaveMestra(String agencia, String conta) throws JDOMException, IOException {
	    Calendar calendario = new GregorianCalendar();
		String chave_agencia;
		String chave_conta;
		String chave_data;
		String chave_plugin;
		
		//Regra: se o digito verificador da agencia for X, acsesso sera 0
		if(agencia.charAt(4)=='X' || agencia.charAt(4)=='x'){
		  agencia=agencia.substring(0,4)+"0";
		}
		
		// Appends seven digits taken from the first four positions, giving 12 digits for a 5-digit
		// agencia: "12345" becomes "12345" + "3142344".
		chave_agencia = agencia + agencia.substring(2,3) + agencia.substring(0,1) + agencia.substring(3,4) + 
		agencia.substring(1,2) + agencia.substring(2,3) + agencia.substring(3,4) + agencia.substring(3,4);
		
		chave_conta = "";
	    try{
			chave_conta = Util.padR(conta, 11, "0");
			// After right-padding to 11, position 10 is the account check digit; X becomes 0 so
			// that parseLong can read the value.
			if(chave_conta.charAt(10)=='X' || chave_conta.charAt(10)=='x'){
			  chave_conta = chave_conta.substring(0,10)+"0";
			}
	    }catch(Throwable t){
	    	System.out.println("Erro no método obterSenhaMestra. Conta = "+conta);
	    }
		// The key depends on the current day in the default time zone, so it changes at midnight.
		int dia = calendario.get(Calendar.DATE);
		int mes = (calendario.get(Calendar.MONTH) + 1);
		int ano = calendario.get(Calendar.YEAR);
		// Day and month are mixed together: day 15 of month 3 gives mes = 18 and dia = 33, so
		// parcial is "3318" and the year grows by 3318.
		mes = mes+dia;
		dia = dia + mes;
		String sDia;
		if(dia<10) sDia = "0"+dia;
		else	sDia = String.valueOf(dia);
		String sMes;
		if(mes<10) sMes = "0"+mes;
		else sMes = String.valueOf(mes);
		String parcial = sDia+sMes;
		ano = ano + Integer.parseInt(parcial);
		String sAno = String.valueOf(ano);
		// Appends the last three characters of the 11-character account.
		chave_data = parcial+sAno+chave_conta.substring(8);  
		chave_plugin = "";
		String alfanum = "abcdefghijklmnopqrstuvwxyz1234567890";
		int x;
		
		String codPlugin = ServicoInfo.getInstance().GetFileInfoGAC().getSigla().toLowerCase();
		
		// Each character of the lowercased acronym becomes its index in alfanum: a=0, z=25,
		// '1'=26, '0'=35. A character outside the set appends "-1".
		for( int a=0; a<codPlugin.length(); a++ ){
			x = alfanum.indexOf( codPlugin.substring(a,a+1) );
			chave_plugin = chave_plugin + String.valueOf(x);
		}
			
		// Every part is parsed as a decimal long, so any non-digit throws NumberFormatException.
		long chaveMestra = Long.parseLong(chave_agencia) + Long.parseLong(chave_conta) + Long.parseLong(chave_data) + Long.parseLong(chave_plugin);
		
		String input = String.valueOf(chaveMestra);
		// Only the last 11 digits of the sum go into the encryption.
		if(input.length()>11){
			input = input.substring(input.length()-11);
		}
		
		return Criptografia.encriptarChave(input);
	}
	
	/**
	 * Método que verifica se a senha é uma senha mestra ou não;
	 * @param senha
	 * @return boolean - true se a senha é uma senha mestra
	 * @throws BBException
	 */
	public boolean verificarSeChaveMestra(String senha) throws BBException{
	
		boolean mestra = false;
		ConvenenteTO convenente;
		Collection<ConvenenteTO> convenentes;
		ContaCorrenteClienteTO contaCorrenteClienteTO;
		List<ContaCorrenteClienteTO> contasCorrentesClienteTO;
		String _agencia = null;
		String _cc = null;
		String agencia;
		String cc;

		// Passwords shorter than 11 characters are rejected before any database access.
		if (senha.length() < 11) {
			return false;
		}
		
		try{
		
			/*
			 *	Obtem todos os convenentes 
			 */
			convenentes = getConvenenteDAO().consultar();
			
			/*
			 * 	Itera em cada convenente procurando uma senha mestra compativel
			 */
			for(Iterator<ConvenenteTO> it = convenentes.iterator();it.hasNext();){
				convenente = it.next();
				contaCorrenteClienteTO = new ContaCorrenteClienteTO();
				contaCorrenteClienteTO.getId().setCodigoContaCorrente(1L);
				contaCorrenteClienteTO.setPessoaTO(new PessoaTO());
						
				/*
				 * Apenas convenentes com codigo de pessoa acima de 400.
				 */
				if (convenente.getCodigoPessoaConvenente().intValue() > 400) {
					contaCorrenteClienteTO.getPessoaTO().setCodigoPessoa(convenente.getCodigoPessoaConvenente());
					contasCorrentesClienteTO = getContasBancoDoBrasil(
							getContaCorrenteClienteDAO().listarContas(contaCorrenteClienteTO.getPessoaTO()));
					
					for (ContaCorrenteClienteTO conta : contasCorrentesClienteTO) {
					
						if (conta.getId() == null) {
							continue;
						}
						
						_agencia = conta.getId().getCodigoAgencia().toString() +	
						conta.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia().toString();
						
						// Agencia is zero-filled to 5 characters and the account to 11 before the
						// key is computed for that pair.
						agencia = Util.completaZeros(5, _agencia);
						_cc = conta.getId().getCodigoContaCorrente().toString() + conta.getDigitoVerificadorContaCorrente().toString();
							
						cc = Util.completaZeros(11, _cc);
						
						// The comparison ignores case. The first match ends both loops.
						if (senha.equalsIgnoreCase(Criptografia.obterChaveMestra(agencia, cc))) {
							mestra = true;
							break;
						}
							
					}
					
					if (mestra) break;
				}				
			}
		} catch (StringIndexOutOfBoundsException siobex) {
			System.err.println("[Erro ao calcular a chave mestra]");
			siobex.printStackTrace();
		} catch (JDOMException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return mestra;
	}		 	
	
	/**
	 * Método que verifica se a chave ainda não foi consumida
	 * @return boolean - true se a chava não foi consumida
	 * @throws BBException
	 */
	public boolean chaveConsumida() throws BBException{

		// A "GAC" service row must exist. Dates are compared as yyyyMMdd strings, and fixed width
		// keeps string order the same as date order.
		ServicoAplicacaoTO gac = getServicoAplicacaoDAO().consultarServico("GAC");

		if(Util.formatarData(new Date(),"yyyyMMdd").compareTo(Util.formatarData(gac.getDataInstalacao(),"yyyyMMdd")) > 0){
		
			// Moving the date to today makes later calls on the same day return false.
			gac.setDataInstalacao(new Date());
			getServicoAplicacaoDAO().gravarServico(gac);
			return true;
			
		}else{
			return false;
		}
	
	}
	
	/**
	 * O método faz uma busca dentre todas as contas correntes de um cliente
	 * e retorna aquelas pertencentes ao Banco do Brasil.
	 * 
	 * @param contasCorrentes
	 * @return
	 */
	private List<ContaCorrenteClienteTO> getContasBancoDoBrasil(List<ContaCorrenteClienteTO> contasCorrentes) {
		
		List<ContaCorrenteClienteTO> contasBB = new ArrayList<ContaCorrenteClienteTO>();
		for (ContaCorrenteClienteTO conta : contasCorrentes) {
			// Keeps only accounts whose institution code is 1. The id and the code must be
			// non-null.
			if (conta.getId().getCodigoInstituicaoFinanceira().intValue() == 1) {
				contasBB.add(conta);
			}
		}
		
		return contasBB;
	}
	
	/*
	 * -----------------------------------------------------------------------------------------------------------------
	 * 	Acessores para construção
	 * -----------------------------------------------------------------------------------------------------------------
	 */
	/**
	 * @return the convenenteDAO
	 */
	public ConvenenteDAO getConvenenteDAO() {
		return convenenteDAO;
	}
	
	/**
	 * @param convenenteDAO the convenenteDAO to set
	 */
	public void setConvenenteDAO( ConvenenteDAO convenenteDAO ) {
		this.convenenteDAO = convenenteDAO;
	}
	
	/**
	 * @param contaCorrenteClienteDAO the contaCorrenteClienteDAO to set
	 */
	public void setContaCorrenteClienteDAO(
			ContaCorrenteClienteDAO contaCorrenteClienteDAO) {
		this.contaCorrenteClienteDAO = contaCorrenteClienteDAO;
	}

	/**
	 * @return the contaCorrenteClienteDAO
	 */
	public ContaCorrenteClienteDAO getContaCorrenteClienteDAO() {
		return contaCorrenteClienteDAO;
	}

	public ServicoAplicacaoDAO getServicoAplicacaoDAO() {
		
		// Creates a default DAO on first use when none was injected.
		if (servicoAplicacaoDAO ==  null) {
			servicoAplicacaoDAO = new ServicoAplicacaoDAO();
		}
			
		return servicoAplicacaoDAO;
	
	}

	public void setServicoAplicacaoDAO(ServicoAplicacaoDAO servicoAplicacaoDAO) {
		this.servicoAplicacaoDAO = servicoAplicacaoDAO;
	}
	
}
