package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.CamposLeiauteDAO;
import br.com.bb.plugins.gac.integracao.dao.LeiauteDAO;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTOId;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ImportarDadosExternoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.LeiauteTODecorator;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ManterLeiauteArquivoImportacaoModel extends PluginModelAbstrato {

    private LeiauteDAO leiauteDAO;

    private CamposLeiauteDAO camposLeiauteDAO;

    /**
     * Consulta a entidade Leiaute sem templates.
     * 
     * @param leiauteTODecorator
     * @return
     */
    public PaginadorTO consultar(LeiauteTODecorator leiauteTODecorator) {

        return getLeiauteDAO().consultarTodosSemTemplates(leiauteTODecorator);
    }

    /**
     * Consulta o leiaute de importação do serviço atual, ou null se o serviço não for GAC nem DBT.
     * 
     * @return
     */
    public LeiauteTO consultarIncluirIMP() {

        // getServicoAtual() is the receiver of equals, so a null current service throws
        // NullPointerException instead of reaching the null return.
        if (getServicoAtual().equals("GAC")) {
            // Each service is queried with its own fixed pair of numbers: GAC uses 1, 1 for import
            // and DBT uses type 3 with layout -3 (the module's models lie below the numbers users get).
            return getLeiauteDAO().consultarIncluirIMP("GAC", 1, 1);
        } else if (getServicoAtual().equals("DBT")) {
            return getLeiauteDAO().consultarIncluirIMP("DBT", 3, -3);
        } else {
            return null;
        }
    }

    /**
     * Consulta o leiaute de exportação do serviço atual, ou null se o serviço não for GAC nem DBT.
     * 
     * @return
     */
    public LeiauteTO consultarIncluirEXP() {

        if (getServicoAtual().equals("GAC")) {
            // Export uses 2, 2 for GAC and 4, -4 for DBT, distinct from the import pairs above.
            return getLeiauteDAO().consultarIncluirEXP("GAC", 2, 2);
        } else if (getServicoAtual().equals("DBT")) {
            return getLeiauteDAO().consultarIncluirEXP("DBT", 4, -4);
        } else {
            return null;
        }
    }

    public LeiauteDAO getLeiauteDAO() {
        return leiauteDAO;
    }

    public void setLeiauteDAO(LeiauteDAO leiauteDAO) {
        this.leiauteDAO = leiauteDAO;
    }

    public PaginadorTO listar(LeiauteTODecorator leiauteTO) throws BBException {

        // The caller's filter is overwritten with the current service, so listing is always
        // limited to that service.
        leiauteTO.setTextoIdentificadorServico(getServicoAtual());
        return getLeiauteDAO().consultarPorTipoServicoSemTemplate(leiauteTO);

    }

    /**
     * Consulta os leiautes do serviço DBT com o tipo Leiaute informado
     * 
     * @return
     */
    public Collection<LeiauteTO> consultarDBT(ImportarDadosExternoTODecorator importarDadosExternoTODecorato) {

        LeiauteTO leiauteTO = getFabricaDeTO().novoLeiauteTO();

        ServicoTO servicoTO = getFabricaDeTO().novoServicoTO();
        servicoTO.setTextoIdentificadorServico("DBT");

        leiauteTO.setTipoLeiauteTO(importarDadosExternoTODecorato.getTipoLeiauteTO());
        leiauteTO.setServicoTO(servicoTO);

        LeiauteTODecorator leiauteTODecorator = getFabricaDeTO().novoLeiauteTODecorator(leiauteTO);

        // The query asks for page 0 and only that page's records are returned, so results beyond
        // the first page are not included.
        leiauteTODecorator.setPaginaAtual(0);

        PaginadorTO paginadorTO = getLeiauteDAO().consultarPorTipoServicoSemTemplate(leiauteTODecorator);

        return paginadorTO.getColecaoDeRegistros();
    }

    public void excluir(LeiauteTO leiauteTO) {

        getLeiauteDAO().excluir(leiauteTO);

    }

    /**
     * Método relativo à operação de inclusão de um novo leiaute para layouts de importacao e exportacao.
     * 
     * 
     * @param leiauteTO Objeto para o arquivo de layouts.
     * @return A entidade persistida na base de dados.
     * @throws BBException exceção genérica
     */
    public LeiauteTO incluir(final LeiauteTO leiauteTO) throws BBException {

        LeiauteTODecorator decorator = new LeiauteTODecorator();
        decorator.setLeiauteTO(leiauteTO);

		// The fields are captured before the name check and validation because the set is cleared
		// on the TO before the insert.
		Set<CamposLeiauteTO> camposLeiauteTOs = leiauteTO.getCamposLeiauteTOs();
		
		// Inclusion fails with MN049 when another layout already has the same name.
		if (getLeiauteDAO().isNomeLeiauteIgual(decorator)) {
            throw new BBException("MN049");
        }
		
        validarLeiaute(leiauteTO);
        // Fields are removed before persisting the layout so the layout row exists, and its number
        // is known, before any field row refers to it.
        leiauteTO.setCamposLeiauteTOs(null);

        final LeiauteTO to = getLeiauteDAO().incluir(leiauteTO);
        final int nuleiaute = to.getNumeroLeiaute();
        // Field numbers are renumbered 1, 2, 3... in iteration order of the submitted set; any
        // numbers the caller supplied are ignored.
        int numeroCampoLeiaute = 1;
        Set<CamposLeiauteTO> tos = new HashSet<CamposLeiauteTO>(0);
        CamposLeiauteTO cto;
        CamposLeiauteTOId id;
        for (final CamposLeiauteTO camposLeiauteTO : camposLeiauteTOs) {
            
            id = getFabricaDeTO().novoCamposLeiauteTOId();
            cto = getFabricaDeTO().novoCamposLeiauteTO();
            
            id.setNumeroLeiaute(nuleiaute);
            
            id.setNumeroCampoLeiaute(numeroCampoLeiaute++);
            cto.setNumeroPosicaoInicio(camposLeiauteTO.getNumeroPosicaoInicio());
            cto.setNumeroTamanhoCampo(camposLeiauteTO.getNumeroTamanhoCampo());
            cto.setNumeroTamanhoMaximo(camposLeiauteTO.getNumeroTamanhoMaximo());
            cto.setTextoDescricaoCampo(camposLeiauteTO.getTextoDescricaoCampo());
            cto.setTextoNomeCampo(camposLeiauteTO.getTextoNomeCampo());            
            
            cto.setId(id);            
            // The key is assigned here, so the DAO is called without generating one; the key is
            // layout number plus sequential field number.
            getCamposLeiauteDAO().incluirSemIncrementoDeChave(cto);
            
            tos.add(cto);
        }
        // The returned TO holds the newly built field objects, not the ones the caller passed in.
        to.setCamposLeiauteTOs(tos);
        return to;
    }

    /**
     * 
     * 
     * @param leiauteTO
     * @throws BBException
     */
    public void editar(LeiauteTO leiauteTO) throws BBException {

        // Validation runs before the duplicate name check, so size and overlap errors are reported
        // first.
        validarLeiaute(leiauteTO);
        
        LeiauteTODecorator decorator = new LeiauteTODecorator();
        decorator.setLeiauteTO(leiauteTO);
        
        ArrayList<LeiauteTO> tos =  new ArrayList<LeiauteTO>(getLeiauteDAO().getNomeLeiauteIgual(decorator));
        
        for (int i = 0; i < tos.size(); i++) {
            
            LeiauteTO to = tos.get(i);
            
            // A layout with the same name is a conflict only if it is a different layout and its
            // description is also equal; the layout being edited matches itself and is skipped.
            if (to.getNumeroLeiaute().intValue() != leiauteTO.getNumeroLeiaute().intValue()
                    && to.getTextoDescricaoLeiaute().equals(leiauteTO.getTextoDescricaoLeiaute())) {
                throw new BBException("MN049");
            }
            
        }
        
        getLeiauteDAO().alterar(leiauteTO);

    }

    /**
     * Verifica se o somatório do tamanho dos campos não ultrapassa o tamanho máximo do registro para o leiaute
     * 
     * @param somatorioTamanhoCampos
     * @param numeroTamanhoRegistro
     * @throws BBException
     */
    private void verificaTamanhoLeiaute(int somatorioTamanhoCampos, Integer numeroTamanhoRegistro) throws BBException {
        // Equal sizes are allowed: a sum of 80 against a record size of 80 passes, 81 fails with
        // MN011.
        if (numeroTamanhoRegistro < somatorioTamanhoCampos) {
            throw new BBException("MN011");
        }
    }

    /**
     * Verifica se o campo não tem uma faixa de posições em comum com outro campo do leiaute (campos de tamanho zero são ignorados)
     * 
     * @param camposLeiauteTO
     * @param leiauteTO
     * @throws BBException
     */
    private void verificaSobreposicaoCampos(LeiauteTO leiauteTO, CamposLeiauteTO camposLeiauteTO) throws BBException {

        int numeroPosicaoInicio = camposLeiauteTO.getNumeroPosicaoInicio();
        int tamanhoCampo = camposLeiauteTO.getNumeroTamanhoCampo();        

        // Zero-length fields occupy no positions, so they never cause or suffer an overlap here.
        if (tamanhoCampo == 0) {
            return;
        }
        
        // trim() makes a null description throw NullPointerException for any field with a non-zero
        // size.
        String descricaoCampo = camposLeiauteTO.getTextoDescricaoCampo().trim();

        for (CamposLeiauteTO camposLeiauteTO2 : leiauteTO.getCamposLeiauteTOs()) {

            // Identity comparison, not equals, so only the field itself is skipped; an equal but
            // distinct field is still checked.
            if (camposLeiauteTO != camposLeiauteTO2) {

                int numeroPosicaoInicio2 = camposLeiauteTO2.getNumeroPosicaoInicio();
                int tamanhoCampo2 = camposLeiauteTO2.getNumeroTamanhoCampo();

                if (tamanhoCampo2 == 0) {
                    continue;
                }
                
                String descricaoCampo2 = camposLeiauteTO2.getTextoDescricaoCampo();

                // Only the other field's start is tested against this field's span; start 5 with
                // size 3 covers 5..7, so another field starting at 7 fails. A field that starts
                // earlier and runs into this one is caught when that field is the one being
                // checked.
                if (NumeroEstaEntre(numeroPosicaoInicio2, numeroPosicaoInicio, ((numeroPosicaoInicio + tamanhoCampo) - 1))) {

                    System.out.println(descricaoCampo + " " + descricaoCampo2);

                    throw new BBException("MN070", new StringBuilder(" Campo que excede: ").append(descricaoCampo).append(", campo afetado: ")
                            .append(descricaoCampo2).toString());
                }

            }
        }
    }

    private boolean NumeroEstaEntre(int numeroPosicaoInicio2, int numeroPosicaoInicio, int posicaoFinalCampo) {

        // Both ends are inclusive.
        if (numeroPosicaoInicio2 >= numeroPosicaoInicio && numeroPosicaoInicio2 <= posicaoFinalCampo) {
            return true;
        }

        return false;
    }

    /**
     * Valida o tamanho do campo (informado, não menor que um e não maior que o máximo permitido)
     * e se o campo cabe no tamanho do registro do leiaute.
     * 
     * @throws BBException
     */
    private void verificaTamanhoCampo(CamposLeiauteTO camposLeiauteTO, LeiauteTO to) throws BBException {

        Integer numeroTamanhoCampo = camposLeiauteTO.getNumeroTamanhoCampo();
        final Integer numeroTamanhoMaximo = camposLeiauteTO.getNumeroTamanhoMaximo();

        // Validação do número de tamanho do campo
        if (!UtilObjeto.isReferencia(numeroTamanhoCampo) || isTamanhoCampoMenorQueUm(numeroTamanhoCampo) || isTamanhoCampoMaiorPermitido(numeroTamanhoCampo, numeroTamanhoMaximo)) {

            throw new BBException("MN069", new StringBuilder(" Descrição do campo: ").append(camposLeiauteTO.getTextoDescricaoCampo()).append(", tamanho cadastrado para campo: ").append(
                    numeroTamanhoCampo).append(", tamanho máximo permitido: ").append(numeroTamanhoMaximo).toString());
        }
        else if (isTamanhoCampoMaiorPermitido(camposLeiauteTO.getNumeroPosicaoInicio() + numeroTamanhoCampo - 1, to.getNumeroTamanhoRegistro())) {
            throw new BBException("MN069", new StringBuilder(" Tamanho total: ").append(camposLeiauteTO.getNumeroPosicaoInicio() + numeroTamanhoCampo - 1).append(
                    ", tamanho máximo permitido para o registro: ").append(to.getNumeroTamanhoRegistro()).toString());
        }
    }

    private boolean isTamanhoCampoMaiorPermitido(Integer numeroTamanhoCampo, Integer numeroTamanhoMaximo) {

        // Unboxing throws NullPointerException when either value is null; the maximum is not
        // null-checked before the first call.
        if (numeroTamanhoCampo > numeroTamanhoMaximo) {
            return true;
        }

        return false;
    }

    private boolean isTamanhoCampoMenorQueUm(Integer numeroTamanhoCampo) {
        if (numeroTamanhoCampo < 1) {
            return true;
        }

        return false;
    }

    /**
     * Consulta os leiautes do serviço GAC.
     */
    public Collection<LeiauteTO> consultarGAC() {

        LeiauteTO leiauteTO = getFabricaDeTO().novoLeiauteTO();

        ServicoTO servicoTO = getFabricaDeTO().novoServicoTO();
        servicoTO.setTextoIdentificadorServico("GAC");

        leiauteTO.setServicoTO(servicoTO);

        return getLeiauteDAO().consultarPeloServico(leiauteTO);
    }

    /**
     * 
     * 
     * @return the camposLeiauteDAO
     */
    public CamposLeiauteDAO getCamposLeiauteDAO() {
        return camposLeiauteDAO;
    }

    /**
     * 
     * 
     * @param camposLeiauteDAO the camposLeiauteDAO to set
     */
    public void setCamposLeiauteDAO(CamposLeiauteDAO camposLeiauteDAO) {
        this.camposLeiauteDAO = camposLeiauteDAO;
    }

    /**
     * 
     * 
     * @param leiauteTO
     */
    private void validarLeiaute(final LeiauteTO leiauteTO) throws BBException {
        
        int somatorioTamanhoCampos = 0;      
        
        ValidadorCampo vc = new ValidadorCampo();

        for (CamposLeiauteTO camposLeiauteTO : leiauteTO.getCamposLeiauteTOs()) {
            // verificaTamanhoCampo checks the size for null before it is summed, so a missing size
            // gives MN069 rather than a NullPointerException.
            verificaTamanhoCampo(camposLeiauteTO, leiauteTO);
            somatorioTamanhoCampos += camposLeiauteTO.getNumeroTamanhoCampo().intValue();
            verificaSobreposicaoCampos(leiauteTO, camposLeiauteTO);
            
            // Adiciona retorna true quando há sobreposição com um campo já adicionado
            if (vc.Adiciona(camposLeiauteTO.getNumeroPosicaoInicio(), camposLeiauteTO.getNumeroTamanhoCampo()))
            	throw new BBException("MN012");
        }
        // The total size is checked only after every field passed its individual checks.
        verificaTamanhoLeiaute(somatorioTamanhoCampos, leiauteTO.getNumeroTamanhoRegistro());
    }

    protected class ValidadorCampo
    {
    
    	private int inicio = 0;
        private int fim = 0;
        private int tamanho = 0;
    	
    	/**
    	 * Only the outer instance uses this list; the entries stored in it are separate instances
    	 * whose own list stays unused.
    	 */
    	private ArrayList<ValidadorCampo> colecao;
    	
    	private boolean Adiciona(int inicio, int tamanho)
    	{
    		ValidadorCampo vc = new ValidadorCampo();
    		vc.setInicio(inicio);
    		// fim is one past the last position: start 1 with size 4 gives fim 5 for positions
    		// 1..4.
    		vc.setFim(inicio + tamanho);
    		vc.setTamanho(tamanho);
    		
    		getColecao().add(vc);
    		
    		return validaColecao(vc);    		
    	}
    	
    	private boolean validaColecao(ValidadorCampo vco)
    	{
    		boolean resultado = false;
        	
        	for (int i = 0; i < getColecao().size(); i++) {
				
        		ValidadorCampo dest = (ValidadorCampo)getColecao().get(i);
        		
        		// equals is not overridden here, so this skips only the entry just added, by
        		// identity.
        		if (!dest.equals(vco))
        		{
        			//Verifica se existe sobre posição.
        			if ((vco.getFim() > dest.getInicio()) && (vco.getFim() <= dest.getFim()))
        			{
        				resultado = true;
        			}
        		}
			}    		
    		
    		return resultado;    		
    	}
    	
    	public int getInicio() {
    		return inicio;
    	}
    
    	public void setInicio(int inicio) {
    		this.inicio = inicio;
    	}
    
    	public int getFim() {
    		return fim;
    	}
    	
    	public void setFim(int fim) {
    		
    		this.fim = fim;
    	}

    	public ArrayList getColecao() {
    		
    		if (this.colecao == null)
    		{
    			colecao = new ArrayList<>(1); 
    		}
    		
    		return colecao;
    	}
    	
    	public void setColecao(ArrayList colecao) {
    		this.colecao = colecao;
    	}

    	public int getTamanho() {
    		return tamanho;
    	}
    	

		public void setTamanho(int tamanho) {
			this.tamanho = tamanho;
		}
    	
    }


    /**
     * Consulta os leiautes do serviço GAC com o tipo Leiaute informado.
     */
    public Collection<LeiauteTO> consultarGAC(ImportarDadosExternoTODecorator importarDadosExternoTODecorato) {
    	
        LeiauteTO leiauteTO = getFabricaDeTO().novoLeiauteTO();

        ServicoTO servicoTO = getFabricaDeTO().novoServicoTO();
        servicoTO.setTextoIdentificadorServico("GAC");

        leiauteTO.setTipoLeiauteTO(importarDadosExternoTODecorato.getTipoLeiauteTO());
        leiauteTO.setServicoTO(servicoTO);
        
        LeiauteTODecorator leiauteTODecorator = getFabricaDeTO().novoLeiauteTODecorator(leiauteTO);

        // As in consultarDBT, only the first page of results is returned.
        leiauteTODecorator.setPaginaAtual(0);
        
        PaginadorTO paginadorTO = getLeiauteDAO().consultarPorTipoServicoSemTemplate(leiauteTODecorator);
        
        return paginadorTO.getColecaoDeRegistros();
    }
    
}
