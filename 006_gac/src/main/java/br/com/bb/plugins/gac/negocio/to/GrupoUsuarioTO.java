/*
 * Persistent record of the GR_USU table: a user group with a generated number, a required state, a
 * description of up to 128 characters, a name of up to 20, the transactions it is granted and the
 * users that belong to it. toString shows the name. equals compares groups by their number and
 * treats two groups that both lack one as equal.
 */
package br.com.bb.plugins.gac.negocio.to;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * Grupo de usuário.
 * 
 */
@Entity
@Table(name = "GR_USU")
public class GrupoUsuarioTO extends PluginTOAbstrato {

    private Integer numeroIdentificadorGrupoUsuario;
    private EstadoGrupoUsuarioTO estadoGrupoUsuarioTO;
    private String textoDescricao;
    private String nomeGrupoUsuario;
    /**
     * Both sets start empty so new groups can take members and transactions without a null check.
     */
    private Set<TransacaoTO> transacaoTOs = new HashSet<TransacaoTO>(0);
    private Set<UsuarioTO> usuarioTOs = new HashSet<UsuarioTO>(0);

    public GrupoUsuarioTO() {
    }

    /**
     * Sets only the state, the one association that must be present before insert.
     */
    public GrupoUsuarioTO(EstadoGrupoUsuarioTO estadoGrupoUsuarioTO) {
        this.estadoGrupoUsuarioTO = estadoGrupoUsuarioTO;
    }

    /**
     * Stores the given sets as they are, replacing the empty defaults; null is accepted.
     */
    public GrupoUsuarioTO(EstadoGrupoUsuarioTO estadoGrupoUsuarioTO,
            String textoDescricao, String nomeGrupoUsuario,
            Set<TransacaoTO> transacaoTOs, Set<UsuarioTO> usuarioTOs) {
        this.estadoGrupoUsuarioTO = estadoGrupoUsuarioTO;
        this.textoDescricao = textoDescricao;
        this.nomeGrupoUsuario = nomeGrupoUsuario;
        this.transacaoTOs = transacaoTOs;
        this.usuarioTOs = usuarioTOs;
    }

    @GenericGenerator(name = "generator", strategy = "increment")
    @Id
    @GeneratedValue(generator = "generator")
    @Column(name = "NR_IDFR_GR_USU", unique = true, nullable = false)
    public Integer getNumeroIdentificadorGrupoUsuario() {
        return this.numeroIdentificadorGrupoUsuario;
    }

    public void setNumeroIdentificadorGrupoUsuario(Integer numeroIdentificadorGrupoUsuario) {
        this.numeroIdentificadorGrupoUsuario = numeroIdentificadorGrupoUsuario;
    }

    /**
     * CD_EST_GR_USU is not null, so a group needs a state before it is saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CD_EST_GR_USU", nullable = false)
    public EstadoGrupoUsuarioTO getEstadoGrupoUsuarioTO() {
        return this.estadoGrupoUsuarioTO;
    }

    public void setEstadoGrupoUsuarioTO(EstadoGrupoUsuarioTO estadoGrupoUsuarioTO) {
        this.estadoGrupoUsuarioTO = estadoGrupoUsuarioTO;
    }

    @Column(name = "TX_DCR", length = 128)
    public String getTextoDescricao() {
        return this.textoDescricao;
    }

    public void setTextoDescricao(String textoDescricao) {
        this.textoDescricao = textoDescricao;
    }

    @Column(name = "NM_GR_USU", length = 20)
    public String getNomeGrupoUsuario() {
        return this.nomeGrupoUsuario;
    }

    public void setNomeGrupoUsuario(String nomeGrupoUsuario) {
        this.nomeGrupoUsuario = nomeGrupoUsuario;
    }

    /**
     * Transactions are linked through PMS_GR by a three-column key; deletes are not
     * cascaded to the shared transactions.
     */
    @ManyToMany(cascade = { CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH }, fetch = FetchType.LAZY)
    @JoinTable(name = "PMS_GR", joinColumns = { @JoinColumn(name = "NR_IDFR_GR_USU") }, inverseJoinColumns = {
            @JoinColumn(name = "TX_IDFR_SRVC"), @JoinColumn(name = "TX_CD_OPC_MENU"),
            @JoinColumn(name = "TX_CD_TRAN") })
    public Set<TransacaoTO> getTransacaoTOs() {
        return this.transacaoTOs;
    }

    public void setTransacaoTOs(Set<TransacaoTO> transacaoTOs) {
        this.transacaoTOs = transacaoTOs;
    }

    /**
     * Cascade ALL carries saves and deletes on to the users, while each user's grupoUsuarioTO
     * property owns the foreign key.
     */
    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "grupoUsuarioTO")
    public Set<UsuarioTO> getUsuarioTOs() {
        return this.usuarioTOs;
    }

    public void setUsuarioTOs(Set<UsuarioTO> usuarioTOs) {
        this.usuarioTOs = usuarioTOs;
    }

    @Override
    public String toString() {
        // Returns the raw name, which is null until set.
        return getNomeGrupoUsuario();
    }
    
    @Override
    public boolean equals(Object obj) {
    	// Stays false for anything isReferencia rejects and for objects that are not groups.
    	boolean resultado = false;
    	
        if (isReferencia(obj) && obj instanceof GrupoUsuarioTO) {
            GrupoUsuarioTO to = (GrupoUsuarioTO) obj;

            if (to == null) {
                return false;
            }

            // Two unsaved groups, both without a number, count as equal, while an unsaved group
            // never equals a saved one.
            if (to.getNumeroIdentificadorGrupoUsuario() == null) {
                return this.getNumeroIdentificadorGrupoUsuario() == null;
            }

            // Example: numbers 7 and 7 give true. Comparing 7 against a group whose number is null
            // gives false, since Integer.equals(null) is false.
            resultado = to.getNumeroIdentificadorGrupoUsuario().equals(this.getNumeroIdentificadorGrupoUsuario());
        }

        return resultado;
    }
}
