/*
 * Feeds Jasper one row per bean. The constructor turns every element into a map from property name
 * to getter result. next() then advances the bean iterator and the map iterator together, and
 * getFieldValue looks the field name up in the current map. Values are read once, at construction,
 * from zero-argument get methods declared directly on each bean's class.
 */
package br.com.bb.plugins.gac.relatorio;

import br.com.bb.plugins.gac.excecao.BBException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/** Transforma uma lista de beans num datasource específico que o Jasper possa entender. Para esse caso os getters dos beans
 * precisam ser visíveis. */
public class RelatorioDataSource
extends JRBeanCollectionDataSource {
  private Iterator iterator;
  private Object proximoObjeto;
  private Iterator listaDeMapas;
  private HashMap proximoMapa;
  /**
   * Scratch value written by removeGet, holding the lowercased first letter of the last property
   * name processed.
   */
  private String primeiraLetra;

    public RelatorioDataSource(Collection collection){
        super(collection);
        setIterator(collection.iterator());
        // next() relies on toMapList building exactly one map per element, in iteration order.
        setListaDeMapas(toMapList(collection).iterator());
    }
    
    public Iterator getIterator(){
        return iterator;
    }

    private void setIterator(Iterator itAgentes){
        this.iterator = itAgentes;
    }

    public Object getProximoObjeto(){
        return proximoObjeto;
    }

    public void setProximoObjeto(Object proximoObjeto){
        this.proximoObjeto = proximoObjeto;
    }

    public boolean next(){
        boolean retorno = false;
        if (getIterator().hasNext()) {
          retorno = true;
          setProximoObjeto(getIterator().next());
          // Keeps proximoMapa in step with proximoObjeto.
          setProximoMapa((HashMap)getListaDeMapas().next());
        } //if (getIterator().hasNext())
        return retorno;
    }

  private ArrayList toMapList(Collection colecao){
    ArrayList resultado = new ArrayList();
    Iterator iter = colecao.iterator();
    while(iter.hasNext()) {
      Object obj = iter.next();
  
      HashMap mapa = new HashMap();
      Class c = obj.getClass();  
      // getDeclaredMethods sees only this class's own methods, non-public ones included, so
      // inherited getters produce no keys; a null element makes getClass throw
      // NullPointerException.
      Method [] theMethods = c.getDeclaredMethods();
  
      for ( int i = 0; i < theMethods.length; i++ ){
        String metodo = theMethods [ i ].getName(); 
        Class[] parameterTypes = theMethods[i].getParameterTypes();
        
        if(this.isGetValido(metodo, parameterTypes)){
          try{
            // A getter that cannot be accessed or that throws is skipped, leaving its key absent,
            // so getFieldValue returns null for it.
            mapa.put(this.removeGet(metodo), this.invoke(theMethods[i], obj));
          }catch(BBException e) {
            //Não faz nada
          } 
        }
      } 
      resultado.add(mapa);
    }
    return resultado;
  } //toMapList(Collection colecao)

  private String removeGet(String metodo){
    // Example: getNomeAgente loses its prefix to become NomeAgente, then nomeAgente once the first
    // letter is lowercased.
    String retorno = metodo.substring(3);
    this.primeiraLetra = retorno.substring(0, 1);
    this.primeiraLetra = this.primeiraLetra.toLowerCase();
    retorno = this.primeiraLetra + retorno.substring(1);
    return retorno;
  } //removeGet(String metodo)

  private Object invoke(final Method method, final Object obj)
  throws BBException {    
      try{
        return method.invoke(obj, null);   
      }
      catch(final IllegalArgumentException e){
        throw new IllegalArgumentException("O método " + method.getName() + " requer um parametro aonde espera-se métodos sem " 
            + "parametro nenhum");
      } 
      catch (final IllegalAccessException e){
        throw new BBException("O método " + method.getName() + " é protegido/privado e não pode ser invocado");
      } 
      catch (final InvocationTargetException e){
        throw new BBException("Não existe o método " + method.getName());
      }
  } //Object invoke(final Method method, final Object obj)   
  
  private boolean isGetValido(final String metodo, final Class[] parameterTypes){
    // The length check excludes a method named just get, so removeGet always has a first letter to
    // lowercase.
    if((metodo.length() > 3) && (metodo.substring(0,3).equals("get")) && (parameterTypes.length == 0)) {
      return true;
    }
    return false;
  } //isGetValido(final String metodo, final Class[] parameterTypes)

    
  public Object getFieldValue(JRField campo){
    // The Jasper field name must match the derived key, and an unknown name yields null; before
    // any next() proximoMapa is null.
    return this.getProximoMapa().get(campo.getName());
  } //getFieldValue(JRField campo)

  private Iterator getListaDeMapas(){
    return listaDeMapas;
  }

  private void setListaDeMapas(Iterator iterator){
    this.listaDeMapas = iterator;
  }

  private HashMap getProximoMapa(){
    return proximoMapa;
  }

  private void setProximoMapa(HashMap proximoMapa){
    this.proximoMapa = proximoMapa;
  }
  
} //RelatorioDataSource
