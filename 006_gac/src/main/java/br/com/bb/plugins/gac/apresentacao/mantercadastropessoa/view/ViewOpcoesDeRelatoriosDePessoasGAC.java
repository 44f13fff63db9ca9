/*
 * Shows a popup where the user picks a basic or a complete person-registry report, then fills the
 * chosen JasperReports template and opens it in a JasperViewer. doShow takes the
 * ListarCadastroPessoaForm from the context entry "FORM" and builds the panels lazily. Each radio
 * button's name holds a report path, and the print branches compare against it.
 * preExecucaoImprimirCadastroPessoaAction sets the form's report option and swaps the options for
 * a progress bar. posExecucaoImprimirCadastroPessoaAction prints from the people the form then
 * holds; for the complete report it first runs ImprimirCadastroPessoaCompletoAction and maps each
 * PessoaTO into decorators with document, address and contact sub-lists.
 * posExecucaoFinalImprimirCadastroPessoaAction restores the options, and a successful print closes
 * the popup before the viewer appears.
 */
package br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.view;

import br.com.bb.plugins.gac.apresentacao.action.FecharAction;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action.ImprimirCadastroPessoaCompletoAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ListarCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioCadastroPessoaCompletoTodosDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioCadastroPessoaDecoratorPF;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioCadastroPessoaDecoratorPJ;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioSubContatosPessoaDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioSubDocumentosPessoaDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioSubEnderecosPessoaDecorator;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;
import br.com.bb.cdbb.util.Utilitarios;
import br.com.bb.plugins.gac.util.constante.Arquivo;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoDocumento;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressAnimate;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.view.BBJFormPopup;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeCEP;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Overrides the BBJFormPopup hooks doShow, doClose, novoForm, getBarraBotoes and
 * posExecucaoFecharAction; every report step reads the form that getForm returns.
 */
public class ViewOpcoesDeRelatoriosDePessoasGAC extends BBJFormPopup
{

	private JPanel panelPrincipal = null;

	private JPanel painelOpcoes = null;

	private JPanel painelBotoes = null;

	private JPanel painelBarra;

	private BBJButton bbjbConfirmar = null;

	private BBJButton bbjbFechar = null;

	/**
	 * Radio group built by getPainelOpcoes and scanned by getRadioSelecionado, so it must exist
	 * before any print step runs.
	 */
	private BBJRadioButtonLabel bbradio;
	
	BBJRadioButton bbjrbDadosCompTodos = null;

	private BBJRadioButton bbjrbDadosBasTodos = null;
	/**
	 * People for the basic report, stored by setColecaoDeRegistros after it formats their main
	 * document numbers; its size is the basic report's total.
	 */
	private Collection colecaoDeRegistros;
	/**
	 * Filled lazily from the context entry "to" by getConvenentePessoaTODecorator unless a setter
	 * call comes first.
	 */
	private ConvenentePessoaTODecorator convenentePessoaTODecorator;

	/**
	 * Map given to doShow; its "FORM" entry supplies the form the reports read.
	 */
	private Map context;

	private BBJProgressAnimate bBJProgressAnimate = null;
	
	/**
	 * Stays 0 until imprimirRelatorioCompleto sets it, so the PF and PJ print methods pass
	 * whatever count the last complete print left.
	 */
	private int totRegistros ;

	public ViewOpcoesDeRelatoriosDePessoasGAC(Frame owner) throws HeadlessException
	{
		super(owner, "BB GestãoMax", "Visualizar Relatórios", new Dimension(480, 220));
		// Built eagerly because getPainelBarra adds this instance and the print hooks start and
		// stop it, so all of them must share one object.
		bBJProgressAnimate = new BBJProgressAnimate();
	}

	@Override
	public void doShow(Map context)
	{
		setContext(context);

		Object objForm = getContext().get("FORM");
		// A missing "FORM" entry casts as null; an entry of another type throws
		// ClassCastException.
		setForm((ListarCadastroPessoaForm)objForm);

		// Builds the panels now, so bbradio exists before any print step calls
		// getRadioSelecionado.
		initComponents();
		getBbjbConfirmar().requestFocus();
		getPainelOpcoes().setVisible(true);
		
		setVisible(true);
	}

	public void setContext(Map context)
	{
		this.context = context;
	}

	public Map getContext()
	{
		// An empty HashMap replaces a context that UtilObjeto.isReferencia rejects, so lookups
		// such as doShow's get return null instead of failing.
		if ( !UtilObjeto.isReferencia(context) )
		{
			context = new HashMap();
		}

		return context;
	}

	@Override
	public void doClose(Map context)
	{
		// Dropping the reference makes getBbjbConfirmar build a fresh button on its next call; the
		// context argument is never read, and callers pass null.
		bbjbConfirmar = null;
		ClosePopup();

	}

	private void initComponents()
	{
		getContentPanel().add(getPanelPrincipal());
	}

	/**
	 * This method initializes panelPrincipal
	 *
	 * @return JPanel
	 */
	public JPanel getPanelPrincipal()
	{
		if ( panelPrincipal == null )
		{
			panelPrincipal = getPainelFactory().novoJPainel();
			panelPrincipal.setOpaque(false);
			panelPrincipal.setLayout(new BorderLayout());
			// The progress bar sits above the options in the NORTH slot and starts hidden; the
			// print hooks toggle the two panels so that only one shows at a time.
			panelPrincipal.add(getPainelBarra(), BorderLayout.NORTH);
			panelPrincipal.add(getPainelOpcoes(), BorderLayout.CENTER);
		}
		return panelPrincipal;
	}

	public JPanel getPainelBarra()
	{
		if ( painelBarra == null )
		{
			painelBarra = getPainelFactory().novoJPainel();
			painelBarra.setVisible(false);
			// BorderLayout stretches a NORTH component across the full width and keeps its
			// preferred height, so only the 35 matters here.
			painelBarra.setPreferredSize(new Dimension(0, 35));
			painelBarra.setLayout(new BorderLayout());

			painelBarra.setOpaque(false);
			painelBarra.add(new BBJLabel("Aguarde o Processamento..."), BorderLayout.NORTH);
			painelBarra.add(bBJProgressAnimate, BorderLayout.CENTER);
		}
		return painelBarra;
	}

	/**
	 * This method initializes painelBotoes
	 *
	 * @return JPanel
	 */
	private JPanel getPainelBotoes()
	{
		if ( painelBotoes == null )
		{
			// The factory receives confirm, then close, in that order.
			painelBotoes = getPainelFactory().novoJPainelDeBotoes(getBotoes());
		}
		return painelBotoes;
	}

	private Collection<BBJButton> getBotoes()
	{
		// Capacity 1 is only an initial size; the list grows to hold both buttons.
		ArrayList<BBJButton> lista = new ArrayList<BBJButton>(1);
		lista.add(getBbjbConfirmar());
		lista.add(getBbjbFechar());

		return lista;
	}

	/**
	 * This method initializes bbjbConfirmar
	 *
	 * @return BBJButton
	 */
	protected BBJButton getBbjbConfirmar()
	{
		if ( bbjbConfirmar == null )
		{
			bbjbConfirmar = getBotaoFactory().novoConfirmar(getActionFactory().novoImprimirCadastroPessoaAction());
		}
		return bbjbConfirmar;
	}

	/**
	 * Expects a selected radio. The basic option starts selected, and a null here would fail on
	 * getName inside definaOpcaoDeImpressao.
	 */
	public void preExecucaoImprimirCadastroPessoaAction()
	{
	    BBJRadioButton radio = getRadioSelecionado();

		Object objForm = getContext().get("FORM");

		definaOpcaoDeImpressao(radio, objForm);

		// Swaps the options for the progress bar while the print runs;
		// posExecucaoFinalImprimirCadastroPessoaAction reverses these three steps.
		getPainelOpcoes().setVisible(false);
		bBJProgressAnimate.iniciarAnimacao();
		getPainelBarra().setVisible(true);
	}

	protected void definaOpcaoDeImpressao(BBJRadioButton radio, Object objForm)
	{
		// The literal paths must equal the names getPainelOpcoes gives the radios from Arquivo
		// constants, and a radio matching neither leaves the form's option as it was. Both
		// branches set the same value, so the two choices diverge only in
		// posExecucaoImprimirCadastroPessoaAction.
		if ( radio.getName().equals("/relatorios/relatorio_cadastro_pessoa_basico_todos.jasper") )

		{
			// The form is the one doShow took from the context (or, opened from the menu, the view's own), the
			// one the print action runs on.
			ListarCadastroPessoaForm listarCadastroPessoaForm = (ListarCadastroPessoaForm)getForm();
			// Option 1 lists every person (the print action's option 2 lists only the individuals). The form reads
			// this value in the print action.
			listarCadastroPessoaForm.setOpcaoRelatorio(1);
		}
		
		else
		 if(radio.getName().equals("/relatorios/relatorio_cadastro_pessoas_todoscompleto.jasper"))
		{
			 
			ListarCadastroPessoaForm listarCadastroPessoaForm = (ListarCadastroPessoaForm)getForm();
		
				 // The same people as the basic report; ImprimirCadastroPessoaCompletoAction loads them whole.
				 listarCadastroPessoaForm.setOpcaoRelatorio(1);
		}
	
	}

	public void posExecucaoFinalImprimirCadastroPessoaAction()
	{
		getPainelOpcoes().setVisible(true);
		bBJProgressAnimate.pararAnimacao();
		getPainelBarra().setVisible(false);
	}
	

	/**
	 * Takes the people the form holds after the print action. setColecaoDeRegistros formats their
	 * document numbers before the size check, and an empty collection shows message MP004 instead
	 * of a report.
	 */
	public void posExecucaoImprimirCadastroPessoaAction()
	{
		BBJRadioButton radio = getRadioSelecionado();

		
		// A radio name matching neither path prints nothing and shows no message.
		if( radio.getName().equals("/relatorios/relatorio_cadastro_pessoas_todoscompleto.jasper"))
		{
		
			ListarCadastroPessoaForm form = (ListarCadastroPessoaForm)getForm();
		
			// The complete branch stores the basic collection only for the emptiness check; the
			// complete report itself reads getColecaoCadastroPessoaCompleto.
			setColecaoDeRegistros(form.getColecaoPessoaTODecorator());
			if(getColecaoDeRegistros().size() > 0)
			{
				imprimirRelatorioCompleto();
				
			}
		    else
		    {
		    	BBJPopupMensagem.exibirMensagem(getMensagem("MP004"));
		    	
		    }
		
		}
		else
			if  ( radio.getName().equals("/relatorios/relatorio_cadastro_pessoa_basico_todos.jasper") )
		 {
		
			
			ListarCadastroPessoaForm form = (ListarCadastroPessoaForm)getForm();
			setColecaoDeRegistros(form.getColecaoPessoaTODecorator());
			
			// The basic report also needs at least one person; imprimirRelatorioBasico then reads
			// this same stored collection.
			if(getColecaoDeRegistros().size() > 0)
			{
				imprimirRelatorioBasico();
				
			}
		    else
		    {
		    	BBJPopupMensagem.exibirMensagem(getMensagem("MP004"));
		    	
		    }
		}
		
		
	}

	private void imprimirRelatorioCompleto() 
	{
		JasperPrint impressao = null;

		try 
		{
			ImprimirCadastroPessoaCompletoAction imprimirCadastroPessoaCompletoAction = new ImprimirCadastroPessoaCompletoAction();
			// Once executar has run, the form's getColecaoCadastroPessoaCompleto supplies both the
			// total and the report rows.
			imprimirCadastroPessoaCompletoAction.executar(getForm());
			// Must come before the next line, where Java evaluates getMapaSubRelatorio() and reads
			// totRegistros into totalRegistros; 12 people give totalRegistros 12.
			setTotRegistros(((ListarCadastroPessoaForm) getForm()).getColecaoCadastroPessoaCompleto().size());
			
			
			impressao = UtilRelatorioJasper.imprimirRelatorio(Arquivo.JASPER_CADASTRO_PESSOA_TODOSCOMPLETO, getMapaSubRelatorio(), obterListaCadastroPessoaCompletoTodos());
					
	        // False keeps the JVM running when the user closes the viewer.
	        JasperViewer jrviewer = new JasperViewer(impressao,false);
	        jrviewer.setIconImage(new ImageIcon(getClass().getResource("/images/BBRelatorio.gif")).getImage());
			// The popup closes before the viewer shows. On either exception neither happens, and
			// processarMensagemDeErro reports the error while the popup stays open.
			doClose(null);
	        jrviewer.setVisible(true);
		}
		catch (BBException e)
		{
			processarMensagemDeErro(this,e);
		}
		catch (JRException e)
		{
			processarMensagemDeErro(this,e);
		}
	      
	}
	

	
	/**
	 * Builds one row per person. The type code picks the PF or PJ filler, whose cast needs the
	 * object to really be a ComplementoPessoaFisicaTO or ComplementoPessoaJuridicaTO; a code
	 * matching neither constant gets only the common data.
	 */
	private Collection<RelatorioCadastroPessoaCompletoTodosDecorator> obterListaCadastroPessoaCompletoTodos() 
	{
		Collection<RelatorioCadastroPessoaCompletoTodosDecorator> colecaoDecorator = new ArrayList<RelatorioCadastroPessoaCompletoTodosDecorator>();
		ListarCadastroPessoaForm form = (ListarCadastroPessoaForm) getForm();
		for (PessoaTO pessoaTO : form.getColecaoCadastroPessoaCompleto()) 
		{
			RelatorioCadastroPessoaCompletoTodosDecorator retorno = new RelatorioCadastroPessoaCompletoTodosDecorator() ; 
			if (UtilDominioTipoDocumento.CPF_PF.equals(pessoaTO.getTipoPessoaTO().getCodigoTipoPessoa())) 
			{	
				preencheDadosBasicoPF(retorno, (ComplementoPessoaFisicaTO) pessoaTO);

				
				
			}	
			else if (UtilDominioTipoDocumento.CNPJ_PJ.equals(pessoaTO.getTipoPessoaTO().getCodigoTipoPessoa())) 
				{	
					preencheDadosBasicoPJ(retorno, (ComplementoPessoaJuridicaTO) pessoaTO);
				
				}	
			
			// Every row receives the full list size, so 5 people give each row totalRegistros 5.
			preencheDadosComunsPJPF(retorno, pessoaTO,form.getColecaoCadastroPessoaCompleto().size());
			
			colecaoDecorator.add(retorno);
			
		}	
		return colecaoDecorator ;
}	

	/**
	 * Adds the observations, the total and one sub-row per address and per contact. Each address
	 * and contact is added even when all its fields are null, and null fields are simply left
	 * unset.
	 */
	private void preencheDadosComunsPJPF(RelatorioCadastroPessoaCompletoTodosDecorator retorno, PessoaTO to, int tamanho) 
	{
	
		retorno.setObservacoes("");
		
		if (to.getTextoObservacao() != null)
		{	
			retorno.setObservacoes(to.getTextoObservacao());
		}
		
		// Zero leaves the decorator's own default total; coming from
		// obterListaCadastroPessoaCompletoTodos the size is at least 1, because the row's person
		// is in the list.
		if (tamanho != 0)
		{	
			retorno.setTotalRegistros(tamanho);
		}
		
		for ( LogradouroTO logradouroTO : to.getLogradouroTOs() )
		{
			RelatorioSubEnderecosPessoaDecorator subEndereco = new RelatorioSubEnderecosPessoaDecorator();
			
			if (logradouroTO.getTextoLogradouro() != null)
			{	subEndereco.setEndereco(logradouroTO.getTextoLogradouro()); }
			
			if (logradouroTO.getTextoBairro() != null)
			{	subEndereco.setBairro(logradouroTO.getTextoBairro()); }
			
			if (logradouroTO.getTextoCidade() != null)
			{	subEndereco.setCidade(logradouroTO.getTextoCidade()); }
			
			if (logradouroTO.getTextoCep() != null)
			{	subEndereco.setCep(UtilFormatadorDeCEP.formatar(logradouroTO.getTextoCep())); }
			
			// getUnidadeFederativaBrasilTO is dereferenced without a check, so every address needs
			// one; only its sigla may be null.
			if (logradouroTO.getUnidadeFederativaBrasilTO().getTextoSiglaUf() != null)
			{	subEndereco.setUf(logradouroTO.getUnidadeFederativaBrasilTO().getTextoSiglaUf()); }
			
			if (logradouroTO.getTipoLogradouroTO() != null)
			{	subEndereco.setTipo(logradouroTO.getTipoLogradouroTO().getTextoDescricao()); }
			
			if (logradouroTO.getIndicadorLogradouroParaCorrespondencia() != null)
			{	subEndereco.setEnderecoCorrespondencia(logradouroTO.getIndicadorLogradouroParaCorrespondencia().toString()); }
		
			retorno.getListaEnderecos().add(subEndereco);

		}
		
		for ( ContatoTO contatoTO : to.getContatoTOs() )
		{
			RelatorioSubContatosPessoaDecorator subContatos = new RelatorioSubContatosPessoaDecorator();
			
			if (contatoTO.getTipoContatoTO() != null)
			{	subContatos.setTipoContato(contatoTO.getTipoContatoTO().getTextoDescricao()); } 
			
			if (contatoTO.getTextoContato() != null)
			{	subContatos.setInformacoesContato(contatoTO.getTextoContato()); } 
			
		
			retorno.getListaContatos().add(subContatos);

		}
		
	}

	/**
	 * A document joins the list only when both its type and its number end up set. The type needs
	 * a description and an identifier type code under 10, read through getIdentificadorTO. The
	 * formatted number instead reads the document's own getTipoDocumentoTO code, which must be 2,
	 * while other codes under 10 get the raw text. A document with code 12 gets no type and no
	 * row.
	 */
	private void preencheDadosBasicoPJ(RelatorioCadastroPessoaCompletoTodosDecorator retorno, ComplementoPessoaJuridicaTO to) 
	{
		if (to.getTextoNome() != null)
		{	retorno.setRazaoSocial(to.getTextoNome()); }
		
		if (to.getTextoNomePersonalizado() != null)
		{	retorno.setNomeFantasia(to.getTextoNomePersonalizado()); }
		
		if (to.getTextoSiglaNome() != null)
		{		retorno.setSigla(to.getTextoSiglaNome()); }
		
		for ( IdentificacaoTO documentosTO : to.getIdentificacaoTOs()  )
		{
			RelatorioSubDocumentosPessoaDecorator subDocumentos = new RelatorioSubDocumentosPessoaDecorator();
			if (documentosTO.getTipoDocumentoTO().getTextoDescricao() != null && documentosTO.getIdentificadorTO().getTipoDocumentoTO().getCodigoTipoDocumento().intValue() < 10)
			{subDocumentos.setTipoDocumento(documentosTO.getTipoDocumentoTO().getTextoDescricao()); }
				
			// With code 2 but null text, the else branch sets a null number, so the check below
			// drops the row.
			if ( documentosTO.getTextoIdentificacao() != null && documentosTO.getTipoDocumentoTO().getCodigoTipoDocumento().intValue() == 2)
			{subDocumentos.setNumeroDocumento(Utilitarios.formatarCPFouCNPJ(documentosTO.getTextoIdentificacao())); }
				
			else if (documentosTO.getTipoDocumentoTO().getTextoDescricao() != null && documentosTO.getIdentificadorTO().getTipoDocumentoTO().getCodigoTipoDocumento().intValue() <10)
			{ subDocumentos.setNumeroDocumento(documentosTO.getTextoIdentificacao()); }
				
			if (subDocumentos.getTipoDocumento() != null && subDocumentos.getNumeroDocumento() != null )			
				
				{
					retorno.getListaDocumentos().add(subDocumentos);

				}
		}
		
	}

	/**
	 * Applies the document rules of preencheDadosBasicoPJ, with code 1 instead of 2 choosing the
	 * formatted number.
	 */
	private void preencheDadosBasicoPF(RelatorioCadastroPessoaCompletoTodosDecorator retorno, ComplementoPessoaFisicaTO to) 
	{
		if (to.getTextoNome() != null )
		{	retorno.setNome(to.getTextoNome()); }
		
		// Nationality, like UF below, is skipped when its TO is null or its text is empty; a TO
		// whose text is null would fail on equals.
		if (to.getNacionalidadeTO() != null && !to.getNacionalidadeTO().getTextoDescricao().equals(""))
		{ retorno.setNacionalidade(to.getNacionalidadeTO().getTextoDescricao()); }

		if (to.getTextoNaturalidade() != null )
		{	retorno.setNaturalidade(to.getTextoNaturalidade()); }
		
		if (to.getUnidadeFederativaBrasilTO() !=  null && !to.getUnidadeFederativaBrasilTO().getTextoSiglaUf().equals(""))
		{	retorno.setUf(to.getUnidadeFederativaBrasilTO().getTextoSiglaUf());  }
		
		if (to.getTextoSexo() !=  null) 
		{	retorno.setSexo(to.getTextoSexo().toString()); }
		
		for ( IdentificacaoTO documentosTO : to.getIdentificacaoTOs()  )
		{
			RelatorioSubDocumentosPessoaDecorator subDocumentos = new RelatorioSubDocumentosPessoaDecorator();
			if (documentosTO.getTipoDocumentoTO().getTextoDescricao() != null && documentosTO.getIdentificadorTO().getTipoDocumentoTO().getCodigoTipoDocumento().intValue() < 10)
			{subDocumentos.setTipoDocumento(documentosTO.getTipoDocumentoTO().getTextoDescricao()); }
				
			if ( documentosTO.getTextoIdentificacao() != null && documentosTO.getTipoDocumentoTO().getCodigoTipoDocumento().intValue() == 1 )
			{subDocumentos.setNumeroDocumento(Utilitarios.formatarCPFouCNPJ(documentosTO.getTextoIdentificacao())); }
				
			else if (documentosTO.getTipoDocumentoTO().getTextoDescricao() != null && documentosTO.getIdentificadorTO().getTipoDocumentoTO().getCodigoTipoDocumento().intValue() <10)
			{ subDocumentos.setNumeroDocumento(documentosTO.getTextoIdentificacao()); }
				
			if (subDocumentos.getTipoDocumento() != null && subDocumentos.getNumeroDocumento() != null )			
				{
					retorno.getListaDocumentos().add(subDocumentos);

				}
			}
		
	}

	protected TOFactory getTOFactory() 
	{
			return TOFactory.getInstancia();
	}

	
	/**
	 * Fills the PF template from the form's ComplementoPessoaFisicaTO collection. It does not set
	 * totRegistros, so totalRegistros is the last stored count, which starts at 0. Closing before
	 * viewing and the error handling work as in imprimirRelatorioCompleto.
	 */
	private void imprimirRelatorioPF() 
	{
		JasperPrint impressao = null;

		try 
		{
			impressao = UtilRelatorioJasper.imprimirRelatorio(Arquivo.JASPER_CADASTRO_PESSOA_COMPLETO, getMapaSubRelatorio(), getListaPessoaFisica());
			JasperViewer jrviewer = new JasperViewer(impressao,false);
			jrviewer.setIconImage(new ImageIcon(getClass().getResource("/images/BBRelatorio.gif")).getImage());
			doClose(null);
			jrviewer.setVisible(true);
		}
		catch (BBException e)
		{
			processarMensagemDeErro(this,e);
		}
		catch (JRException e)
		{
			processarMensagemDeErro(this,e);
		}
	}

	/**
	 * Same steps as imprimirRelatorioPF, with the PJ template and the form's
	 * ComplementoPessoaJuridicaTO collection.
	 */
	private void imprimirRelatorioPJ() 
	{
		JasperPrint impressao = null;

		try 
		{
			impressao = UtilRelatorioJasper.imprimirRelatorio(Arquivo.JASPER_CADASTRO_PESSOA_COMPLETO_PJ, getMapaSubRelatorio(), getListaPessoaJuridica());
			JasperViewer jrviewer = new JasperViewer(impressao,false);
			jrviewer.setIconImage(new ImageIcon(getClass().getResource("/images/BBRelatorio.gif")).getImage());
			doClose(null);
			jrviewer.setVisible(true);
		}
		catch (BBException e)
		{
			processarMensagemDeErro(this,e);
		}
		catch (JRException e)
		{
			processarMensagemDeErro(this,e);
		}
	}
	
	
	/**
	 * Each row carries the collection size as its total, so 3 individuals give three rows with
	 * totalRegistros 3.
	 */
	private Collection<RelatorioCadastroPessoaDecoratorPF> getListaPessoaFisica()
	{
		Collection<RelatorioCadastroPessoaDecoratorPF> colecaoDecorator = new ArrayList<RelatorioCadastroPessoaDecoratorPF>();
		ListarCadastroPessoaForm form = (ListarCadastroPessoaForm) getForm();
		
		Collection<ComplementoPessoaFisicaTO> colecao = form.getComplementoPessoaFisicaTO();
		
		for (ComplementoPessoaFisicaTO decorator : colecao) 
		{
			colecaoDecorator.add(novoRelatorioCadastroPessoaDecoratorPF(decorator, colecao.size()));
		
		
		}
		return colecaoDecorator;
	}

	/**
	 * Mirrors getListaPessoaFisica for legal entities.
	 */
	private Collection<RelatorioCadastroPessoaDecoratorPJ> getListaPessoaJuridica()
	{
		Collection<RelatorioCadastroPessoaDecoratorPJ> colecaoDecorator = new ArrayList<RelatorioCadastroPessoaDecoratorPJ>();
		ListarCadastroPessoaForm form = (ListarCadastroPessoaForm) getForm();
		
		Collection<ComplementoPessoaJuridicaTO> colecao = form.getComplementoPessoaJuridicaTO();
		

		for (ComplementoPessoaJuridicaTO decorator : colecao) 
		{
			colecaoDecorator.add(novoRelatorioCadastroPessoaDecoratorPJ(decorator, colecao.size()));
		
		}
		return colecaoDecorator;
	}
	
	/**
	 * Starts every text field at an empty string, so a value the TO lacks never reaches the
	 * decorator as null; nothing else sets numeroInscricao. Documents follow the code 1 rule of
	 * preencheDadosBasicoPF, and addresses and contacts follow preencheDadosComunsPJPF.
	 */
	private RelatorioCadastroPessoaDecoratorPF novoRelatorioCadastroPessoaDecoratorPF(ComplementoPessoaFisicaTO to, int tamanho) 
	{
		RelatorioCadastroPessoaDecoratorPF retorno = new RelatorioCadastroPessoaDecoratorPF();
		
		retorno.setNumeroInscricao("");
		retorno.setNome("");
		retorno.setNacionalidade("");
		retorno.setNaturalidade("");
		retorno.setUf("");
		retorno.setSexo("");
		retorno.setObservacoes("");
				
		if (to.getTextoNome() != null )
		{	retorno.setNome(to.getTextoNome()); }
		
		if (to.getNacionalidadeTO() != null && !to.getNacionalidadeTO().getTextoDescricao().equals(""))
		{ retorno.setNacionalidade(to.getNacionalidadeTO().getTextoDescricao()); }

		if (to.getTextoNaturalidade() != null )
		{	retorno.setNaturalidade(to.getTextoNaturalidade()); }
		
		if (to.getUnidadeFederativaBrasilTO() !=  null && !to.getUnidadeFederativaBrasilTO().getTextoSiglaUf().equals(""))
		{	retorno.setUf(to.getUnidadeFederativaBrasilTO().getTextoSiglaUf());  }
		
		if (to.getTextoSexo() !=  null)
		{	retorno.setSexo(to.getTextoSexo().toString()); }
		
		if (to.getTextoObservacao() != null)
		{	retorno.setObservacoes(to.getTextoObservacao()); }
		
		if (tamanho != 0)
		{	retorno.setTotalRegistros(tamanho); }
		
		for ( IdentificacaoTO documentosTO : to.getIdentificacaoTOs()  )
		{
			RelatorioSubDocumentosPessoaDecorator subDocumentos = new RelatorioSubDocumentosPessoaDecorator();
			if (documentosTO.getTipoDocumentoTO().getTextoDescricao() != null && documentosTO.getIdentificadorTO().getTipoDocumentoTO().getCodigoTipoDocumento().intValue() < 10)
			{subDocumentos.setTipoDocumento(documentosTO.getTipoDocumentoTO().getTextoDescricao()); }
				
			if ( documentosTO.getTextoIdentificacao() != null && documentosTO.getTipoDocumentoTO().getCodigoTipoDocumento().intValue() == 1 )
			{subDocumentos.setNumeroDocumento(Utilitarios.formatarCPFouCNPJ(documentosTO.getTextoIdentificacao())); }
				
			else if (documentosTO.getTipoDocumentoTO().getTextoDescricao() != null && documentosTO.getIdentificadorTO().getTipoDocumentoTO().getCodigoTipoDocumento().intValue() <10)
			{ subDocumentos.setNumeroDocumento(documentosTO.getTextoIdentificacao()); }
				
			if (subDocumentos.getTipoDocumento() != null && subDocumentos.getNumeroDocumento() != null )			
				{
					retorno.getListaDocumentos().add(subDocumentos);

				}
			}
		
		for ( LogradouroTO logradouroTO : to.getLogradouroTOs() )
		{
			RelatorioSubEnderecosPessoaDecorator subEndereco = new RelatorioSubEnderecosPessoaDecorator();
			
			if (logradouroTO.getTextoLogradouro() != null)
			{	subEndereco.setEndereco(logradouroTO.getTextoLogradouro()); }
			
			if (logradouroTO.getTextoBairro() != null)
			{	subEndereco.setBairro(logradouroTO.getTextoBairro()); }
			
			if (logradouroTO.getTextoCidade() != null)
			{	subEndereco.setCidade(logradouroTO.getTextoCidade()); }
			
			if (logradouroTO.getTextoCep() != null)
			{	subEndereco.setCep(UtilFormatadorDeCEP.formatar(logradouroTO.getTextoCep())); }
			
			if (logradouroTO.getUnidadeFederativaBrasilTO().getTextoSiglaUf() != null)
			{	subEndereco.setUf(logradouroTO.getUnidadeFederativaBrasilTO().getTextoSiglaUf()); }
			
			if (logradouroTO.getTipoLogradouroTO() != null)
			{	subEndereco.setTipo(logradouroTO.getTipoLogradouroTO().getTextoDescricao()); }
			
			if (logradouroTO.getIndicadorLogradouroParaCorrespondencia() != null)
			{	subEndereco.setEnderecoCorrespondencia(logradouroTO.getIndicadorLogradouroParaCorrespondencia().toString()); }
		
			retorno.getListaEnderecos().add(subEndereco);

		}
		
		for ( ContatoTO contatoTO : to.getContatoTOs() )
		{
			RelatorioSubContatosPessoaDecorator subContatos = new RelatorioSubContatosPessoaDecorator();
			
			if (contatoTO.getTipoContatoTO() != null)
			{	subContatos.setTipoContato(contatoTO.getTipoContatoTO().getTextoDescricao()); } 
			
			if (contatoTO.getTextoContato() != null)
			{	subContatos.setInformacoesContato(contatoTO.getTextoContato()); } 
			
		
			retorno.getListaContatos().add(subContatos);

		}
		
		
		return retorno;
	}
	
		/**
		 * Counterpart of the PF builder: empty-string defaults for the names and observations,
		 * documents by the code 2 rule of preencheDadosBasicoPJ, and the same address and contact
		 * sub-rows.
		 */
		private RelatorioCadastroPessoaDecoratorPJ novoRelatorioCadastroPessoaDecoratorPJ(ComplementoPessoaJuridicaTO to, int tamanho) 
	{
	
		RelatorioCadastroPessoaDecoratorPJ retorno = new RelatorioCadastroPessoaDecoratorPJ();
		
		retorno.setRazaoSocial("");
		retorno.setSigla("");
		retorno.setNomeFantasia("");
		retorno.setObservacoes("");
				
		if (to.getTextoNome() != null)
		{	retorno.setRazaoSocial(to.getTextoNome()); }
		
		if (to.getTextoNomePersonalizado() != null)
		{	retorno.setNomeFantasia(to.getTextoNomePersonalizado()); }
		
		if (to.getTextoSiglaNome() != null)
		{		retorno.setSigla(to.getTextoSiglaNome()); }
		
		if (to.getTextoObservacao() != null)
		{	retorno.setObservacoes(to.getTextoObservacao()); }
		
		if (tamanho != 0)
		{	retorno.setTotalRegistros(tamanho); }

		for ( IdentificacaoTO documentosTO : to.getIdentificacaoTOs()  )
		{
			RelatorioSubDocumentosPessoaDecorator subDocumentos = new RelatorioSubDocumentosPessoaDecorator();
			if (documentosTO.getTipoDocumentoTO().getTextoDescricao() != null && documentosTO.getIdentificadorTO().getTipoDocumentoTO().getCodigoTipoDocumento().intValue() < 10)
			{subDocumentos.setTipoDocumento(documentosTO.getTipoDocumentoTO().getTextoDescricao()); }
				
			if ( documentosTO.getTextoIdentificacao() != null && documentosTO.getTipoDocumentoTO().getCodigoTipoDocumento().intValue() == 2)
			{subDocumentos.setNumeroDocumento(Utilitarios.formatarCPFouCNPJ(documentosTO.getTextoIdentificacao())); }
				
			else if (documentosTO.getTipoDocumentoTO().getTextoDescricao() != null && documentosTO.getIdentificadorTO().getTipoDocumentoTO().getCodigoTipoDocumento().intValue() <10)
			{ subDocumentos.setNumeroDocumento(documentosTO.getTextoIdentificacao()); }
				
			if (subDocumentos.getTipoDocumento() != null && subDocumentos.getNumeroDocumento() != null )			
				
				{
					retorno.getListaDocumentos().add(subDocumentos);

				}
				
			}	
		
		for ( LogradouroTO logradouroTO : to.getLogradouroTOs() )
		{
			RelatorioSubEnderecosPessoaDecorator subEndereco = new RelatorioSubEnderecosPessoaDecorator();
			
			if (logradouroTO.getTextoLogradouro() != null)
			{	subEndereco.setEndereco(logradouroTO.getTextoLogradouro()); }
			
			if (logradouroTO.getTextoBairro() != null)
			{	subEndereco.setBairro(logradouroTO.getTextoBairro()); }
			
			if (logradouroTO.getTextoCidade() != null)
			{	subEndereco.setCidade(logradouroTO.getTextoCidade()); }
			
			if (logradouroTO.getTextoCep() != null)
			{	subEndereco.setCep(UtilFormatadorDeCEP.formatar(logradouroTO.getTextoCep())); }
			
			if (logradouroTO.getUnidadeFederativaBrasilTO().getTextoSiglaUf() != null)
			{	subEndereco.setUf(logradouroTO.getUnidadeFederativaBrasilTO().getTextoSiglaUf()); }
			
			if (logradouroTO.getTipoLogradouroTO() != null)
			{	subEndereco.setTipo(logradouroTO.getTipoLogradouroTO().getTextoDescricao()); }
			
			if (logradouroTO.getIndicadorLogradouroParaCorrespondencia() != null)
			{	subEndereco.setEnderecoCorrespondencia(logradouroTO.getIndicadorLogradouroParaCorrespondencia().toString()); }
		
			retorno.getListaEnderecos().add(subEndereco);

		}
		
		for ( ContatoTO contatoTO : to.getContatoTOs() )
		{
			RelatorioSubContatosPessoaDecorator subContatos = new RelatorioSubContatosPessoaDecorator();
			
			if (contatoTO.getTipoContatoTO() != null)
			{	subContatos.setTipoContato(contatoTO.getTipoContatoTO().getTextoDescricao()); } 
			
			if (contatoTO.getTextoContato() != null)
			{	subContatos.setInformacoesContato(contatoTO.getTextoContato()); } 
			
		
			retorno.getListaContatos().add(subContatos);

		}
		
		
		return retorno;
	}
	

	/**
	 * Parameters for the complete reports. The total comes from the totRegistros field, which
	 * imprimirRelatorioCompleto sets to the number of people listed. The basic report instead
	 * counts the collection size.
	 */
	private Map getMapaSubRelatorio() 
	{
		Map mapa = getColecaoFactory().novoHashMap();
		// The same fixed support text that getMapaDeParametrosRelatorio passes.
		mapa.put("telefonesOuvidoria", "Suporte Técnico: 4000-0000" + " (capitais e regiões metropolitanas)" + " e " + "0800-000-0000 (demais localidades)" + " SAC: 0800000-0000 / Ouvidoria: 0800-000-0001");
		mapa.put("totalRegistros", getTotRegistros());
		// Each call opens a new stream for the documents sub-report and hands it to the template
		// under "subRelatorio".
		mapa.put("subRelatorio", UtilArquivo.getInputStream(Arquivo.JASPER_LISTA_DOCUMENTOS_PESSOA));

		
		return mapa;
	}

	private void imprimirRelatorioBasico()
	{
	    BBJRadioButton radio = getRadioSelecionado();
		JasperPrint jasper = null;

		try
		{
			// The selected radio's name is the template path, so the basic report file is whatever
			// name getPainelOpcoes gave that radio.
			jasper = UtilRelatorioJasper.imprimirRelatorio(radio.getName(), getMapaDeParametrosRelatorio(), getColecaoDeRegistros());
		}
		catch (BBException e)
		{
			processarMensagemDeErro(this,e);
			return;
		}
		catch (JRException e)
		{
			processarMensagemDeErro(this,e);
			return;
		}
				
		// The popup is closed and the viewer is opened after the try block, only when filling
		// the report succeeded.
		doClose(null);
        JasperViewer jrviewer = new JasperViewer(jasper,false);
		jrviewer.setIconImage(new ImageIcon(getClass().getResource("/images/BBRelatorio.gif")).getImage());
		jrviewer.setVisible(true);
	}

	/**
	 * Gera os parâmetros que serão utilizados no relatório.
	 */
	private Map getMapaDeParametrosRelatorio() 
	{
		Map mapa = getColecaoFactory().novoHashMap();
		
		mapa.put("telefonesOuvidoria", "Suporte Técnico: 4000-0000" + " (capitais e regiões metropolitanas)" + " e " + "0800-000-0000 (demais localidades)" + " SAC: 0800000-0000 / Ouvidoria: 0800-000-0001");
		// Unlike the complete reports, the total is the stored collection's size; 4 people give
		// totalRegistros 4.
		mapa.put("totalRegistros", getColecaoDeRegistros().size());
		// This sub-report path is a backslash literal opened through UtilArquivo, not one of the
		// Arquivo constants the other reports use.
		mapa.put("imprimirClienteIdentificacaoDebito", UtilArquivo.getInputStream("\\relatorios\\sub_clienteIdentificacao_debito.jasper"));

		return mapa;
	}

	/**
	 * Retorna o componente RadioButton que está selecionado.
	 */
	protected BBJRadioButton getRadioSelecionado()
	{
		BBJRadioButton selecionado = null;

		// bbradio must already exist, which doShow ensures through getPainelOpcoes; loadRadios
		// supplies the panel whose children are scanned.
		JPanel painelRadios = bbradio.loadRadios();
		Component[] components = painelRadios.getComponents();

		for (Component c : components)
		{
			if ( UtilObjeto.isObjetoDoTipo(c, BBJRadioButton.class) )
			{
				BBJRadioButton radio = (BBJRadioButton)c;

				// The last selected radio found wins; with none selected the method returns null.
				if (radio.isSelected())
				{
					selecionado = radio;
				}
			}
		}

		return selecionado;
	}

	/**
	 * This method initializes bbjbFechar
	 *
	 * @return BBJButton
	 */
	protected BBJButton getBbjbFechar()
	{
		// Built once on the first call and bound to a close action from the action factory.
		if ( !isReferencia(bbjbFechar) )
		{
			FecharAction acao = getActionFactory().novoFecharAction();
			bbjbFechar = getBotaoFactory().novoFechar(acao);
		}
		return bbjbFechar;
	}

	@Override
	public void posExecucaoFecharAction()
	{
		// Closes directly rather than through doClose, so bbjbConfirmar keeps its button.
		ClosePopup();
	}

	protected JPanel getPainelOpcoes()
	{
		if ( painelOpcoes == null )
		{
			painelOpcoes = getPainelFactory().novoJPainel();
			painelOpcoes.setOpaque(false);

			// LinkedHashMap keeps insertion order, so opc1 (basic, selected at start) comes before
			// opc2 (complete).
			Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();
			bbjrbDadosBasTodos = new BBJRadioButton(
					"Dados Básicos do Cadastro", true);
			
			bbjrbDadosCompTodos = new BBJRadioButton(
			"Dados Completos do Cadastro",false);
			
			bbjrbDadosBasTodos.setToolTipText(getMensagem("MH029"));
			// These names hold the report paths that definaOpcaoDeImpressao and
			// posExecucaoImprimirCadastroPessoaAction compare and that imprimirRelatorioBasico
			// fills.
			bbjrbDadosBasTodos.setName(Arquivo.JASPER_CADASTRO_PESSOA_BASICO_TODOS);
			bbjrbDadosCompTodos.setName(Arquivo.JASPER_CADASTRO_PESSOA_TODOSCOMPLETO);


			opcradio.put("opc1", bbjrbDadosBasTodos);
			opcradio.put("opc2", bbjrbDadosCompTodos);
			

			bbradio = new BBJRadioButtonLabel("", 0, opcradio, 20, 1);
			painelOpcoes.add(bbradio);
		}

		return painelOpcoes;
	}

	@Override
	protected PluginFormAbstrato novoForm()
	{
		return getFormFactory().novoListarCadastroPessoaForm();
	}

	@Override
	public JPanel getBarraBotoes()
	{
		// Exposes the lazily built confirm and close panel as the popup's button bar.
		return getPainelBotoes();
	}

	public Collection getColecaoDeRegistros()
	{
		return colecaoDeRegistros;
	}

	/**
	 * Formats in place before storing: for each person, every document whose identifier type code
	 * is 1 or 2 overwrites the text of the person's main identification with its own formatted
	 * number. With two such documents the later one wins, and a null collection fails in the loop.
	 */
	public void setColecaoDeRegistros(Collection<PessoaTODecorator> colecaoDeRegistros)
	{
		for ( PessoaTODecorator pessoaTODecorator : colecaoDeRegistros )
		{
			for ( IdentificacaoTO documentosTO : pessoaTODecorator.getIdentificacaoTOs() )
			{
				if ( (documentosTO.getTextoIdentificacao() != "" && (documentosTO.getIdentificadorTO().getTipoDocumentoTO().getCodigoTipoDocumento().intValue() == 1 || documentosTO.getIdentificadorTO()
						                                                                                                                                        .getTipoDocumentoTO()
						                                                                                                                                        .getCodigoTipoDocumento()
						                                                                                                                                        .intValue() == 2)) )
				{
					pessoaTODecorator.getIdentificacaoTO().setTextoIdentificacao(Utilitarios.formatarCPFouCNPJ(documentosTO.getTextoIdentificacao()));
				}

			}

		}
		
		// Keeps the caller's collection rather than a copy, so the form and this view share the
		// same formatted decorators.
		this.colecaoDeRegistros = colecaoDeRegistros;
	}

	public void setConvenentePessoaTODecorator(ConvenentePessoaTODecorator convenentePessoaTODecorator)
	{
		this.convenentePessoaTODecorator = convenentePessoaTODecorator;
	}

	public ConvenentePessoaTODecorator getConvenentePessoaTODecorator()
	{
		if ( !isReferencia(convenentePessoaTODecorator) )
		{
			// Used only while the field is not a reference; the cast fails if the "to" entry holds
			// another type.
			convenentePessoaTODecorator = (ConvenentePessoaTODecorator)getContext().get("to");
		}

		return convenentePessoaTODecorator;
	}


	
	public int getTotRegistros() 
	{
		return totRegistros;
	}

	public void setTotRegistros(int totRegistros)
	{
		this.totRegistros = totRegistros;
	}


	public RelatorioCadastroPessoaCompletoTodosDecorator novoRelatorioCadastroPessoaDecoratorPF(PessoaTO pessoaTO)
	{
		return null;
	}


	
}
