/*
 * Maps table TRAN, a transaction keyed by a three-part composite id made of a service identifier,
 * a menu option code and a transaction code. The service part of the key also serves as the
 * foreign key to ServicoTO. User permissions, group permissions and audit records link back
 * through their transacaoTO fields. Equality is defined by the id alone, through the override at
 * the end of the class.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name="TRAN" )
public class TransacaoTO extends PluginTOAbstrato {

 

	 public TransacaoTO() {
	 }


     /**
      * Unlike the id in TipoOcorrenciaRecebimentoDebitoTO, this one is not created on demand:
      * getId returns null until setId or the persistence provider supplies one.
      */
     private TransacaoTOId id;
     private ServicoTO servicoTO;
     private String nomeOpcaoMenu;
     private String nomeTransacao;
     private Character indicadorAplicacaoSeguranca;
     private Character indicadorOpcaoMenuTransacao;
     private Set<PermissaoUsuarioTO> permissaoUsuarioTOs = new HashSet<>(0);
     private Set<PermissaoGrupoTO> permissaoGrupoTOs = new HashSet<>(0);
     private Set<AuditoriaTO> auditoriaTOs = new HashSet<>(0);


     @EmbeddedId		
	 @AttributeOverrides( {
	 	// Column lengths bound each key part: 4 characters for the service identifier and for the
	 	// menu option, and 20 for the transaction code.
	 	@AttributeOverride(name="textoIdentificadorServico", column=@Column(name="TX_IDFR_SRVC", nullable=false, length=4) ), 
	 	@AttributeOverride(name="textoCodigoOpcaoMenu", column=@Column(name="TX_CD_OPC_MENU", nullable=false, length=4) ), 
	 	@AttributeOverride(name="textoCodigoTransacao", column=@Column(name="TX_CD_TRAN", nullable=false, length=20) ) } )
    public TransacaoTOId getId() {
        return this.id;
    }
    
    public void setId(TransacaoTOId id) {
        this.id = id;
    }

    /**
     * This join is read-only because TX_IDFR_SRVC is written through the id's
     * textoIdentificadorServico. Changing servicoTO alone does not move the transaction to another
     * service.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="TX_IDFR_SRVC", nullable=false, insertable=false, updatable=false)
    public ServicoTO getServicoTO() {
        return this.servicoTO;
    }
    
    public void setServicoTO(ServicoTO servicoTO) {
        this.servicoTO = servicoTO;
    }
    
    @Column(name="NM_OPC_MENU", length=50)
    public String getNomeOpcaoMenu() {
        return this.nomeOpcaoMenu;
    }
    
    public void setNomeOpcaoMenu(String nomeOpcaoMenu) {
        this.nomeOpcaoMenu = nomeOpcaoMenu;
    }
    
    @Column(name="NM_TRAN", length=50)
    public String getNomeTransacao() {
        return this.nomeTransacao;
    }
    
    public void setNomeTransacao(String nomeTransacao) {
        this.nomeTransacao = nomeTransacao;
    }
    
    @Column(name="IN_APL_SGCA", length=1)
    public Character getIndicadorAplicacaoSeguranca() {
        return this.indicadorAplicacaoSeguranca;
    }
    
    public void setIndicadorAplicacaoSeguranca(Character indicadorAplicacaoSeguranca) {
        this.indicadorAplicacaoSeguranca = indicadorAplicacaoSeguranca;
    }
    
    @Column(name="IN_OPC_MENU_TRAN", length=1)
    public Character getIndicadorOpcaoMenuTransacao() {
        return this.indicadorOpcaoMenuTransacao;
    }
    
    public void setIndicadorOpcaoMenuTransacao(Character indicadorOpcaoMenuTransacao) {
        this.indicadorOpcaoMenuTransacao = indicadorOpcaoMenuTransacao;
    }
    
    /**
     * Each of the three collections is an inverse side with cascade ALL, so persist, merge and
     * remove on a transaction also reach its permissions and audit records.
     */
    @OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="transacaoTO")
    public Set<PermissaoUsuarioTO> getPermissaoUsuarioTOs() {
        return this.permissaoUsuarioTOs;
    }
    
    public void setPermissaoUsuarioTOs(Set<PermissaoUsuarioTO> permissaoUsuarioTOs) {
        this.permissaoUsuarioTOs = permissaoUsuarioTOs;
    }
    
    @OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="transacaoTO")
    public Set<AuditoriaTO> getAuditoriaTOs() {
        return this.auditoriaTOs;
    }
    
    public void setAuditoriaTOs(Set<AuditoriaTO> auditoriaTOs) {
        this.auditoriaTOs = auditoriaTOs;
    }
    
    @OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="transacaoTO")
    public Set<PermissaoGrupoTO> getPermissaoGrupoTOs() {
        return this.permissaoGrupoTOs;
    }
    
    public void setPermissaoGrupoTOs(Set<PermissaoGrupoTO> permissaoGrupoTOs) {
        this.permissaoGrupoTOs = permissaoGrupoTOs;
    }

	/**
	 * retorna true somente se o objeto passado for instancia de TransacaoTO e tiver
	 * id igual ao do objeto corrente
	 */
	public boolean equals(Object obj) {
		
		boolean iguais = false;
		
		// isReferencia is inherited. When it rejects the argument, the result stays false.
		if (isReferencia(obj)) {
			
			if ( obj instanceof TransacaoTO ) { //instanceof ja TESTA nullidade

				// Requires the other object's id to be non-null, then delegates to
				// TransacaoTOId.equals with this instance's id. Any argument whose id is null
				// therefore compares unequal.
				iguais = 	((TransacaoTO) obj).getId() != null && ((TransacaoTO) obj).getId().equals( getId() );

			}
			
		}
		
		return iguais;
	}

 



}
