package br.com.bb.plugins.controle.impressao;

import java.awt.Canvas;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Canvas that draws a numeric barcode straight onto a Graphics: narrow bars are fatorZoom wide and
 * wide bars twice that.
 */
public class CodBarras extends Canvas {
  public String textoCodigo;
  public float altura; 
  public float largura;
  /**
   * Alignment codes shared by alinhamento() and montaBarra(). DIREITO is 0, so it is what the
   * three-argument montaBarra uses.
   */
  public static int DIREITO = 0;
  public static int ESQUERDO = 2;
  public static int CENTRO = 1;
  
  /**
   * Método que define a posição inicial da Impressão do texto
   *
   * @param  nome String - texto a alinhar
   * @param posicao int - Posição inicial da coluna.
   * @param fonte FontMetrics : Fonte que será utilizada
   * @param alinhamento  int constate que estabele o alinhamento do do nome
   * @return int  Posição inicia da coluna determinada pelo tamnho do nome.
   */
  private int alinhamento( String nome, int posicao, FontMetrics fonte,
                            int alinhamento ) {
 
   // Returns the x where text of this width starts. It falls back to 0 when a right or centre
   // alignment would start left of the margin, or when the code is not one of the three constants.
   int tam = fonte.stringWidth ( nome );
   
   if (alinhamento == this.ESQUERDO) {
   
     return posicao;
   
   } else {
        
    if(alinhamento == this.DIREITO) {
      
      if (posicao > tam)  {
      
        return ( posicao - tam );
      }
    } else {
      
      if (alinhamento == this.CENTRO){
        
        if ( posicao > (tam/2) ) 
          return (posicao - (tam/2));
      }
     }
    } 
    
    return 0;
  } 
      
  /**
   * This method is executed to access the height of bar code.
   * @return the height to access the bar code.
   */
  public float getaltura() {
    return altura;
  }
  /**
   * This method is executed to access the width of the bar code,
   * @return the width of the bar code.
   */
  public float getlargura() {
    return largura;
  }
   
  /**
   * Método que retorna o texto do codigo de barras.
   *
   * @return String contendo o texto do codigo de barras
   */
  public String getTextoCodigo() {
  
    return textoCodigo;
  }
  /**
   *This method is executed to set the bar code up valu's.
   * @param g the graphics canvas
   * @param coordY the column (x) position.
   * @return returns void.
   */
  public void montaBarra( Graphics g, int coordY ) {
  
    montaBarra( g, coordY, 40 );
  }
  /**
   * This method is executed to set the bar code values to default.
   * @param g the graphics canvas
   * @param coordX the x position.
   * @param coordY the y position.
   * @return returns void.
   */
  public void montaBarra ( Graphics g, int coordX, int coordY) {
    
    // Right-aligned at zoom 1, so the code ends near coordX.
    montaBarra (g, coordX, coordY, this.DIREITO, 1);  
  }
    
   
  /**
   * Método que imprime o codigo de barras.
   * 
   * @param g Objeto do tipo graphics
   * @param int coluna Indice horizontal
   * @param int linha Indice vertical
   * @param int alinhamento Alinhamento do cod de barras
   * @param double fatorZoom Fator de aumento/redução do codigo de barras 
   * @return void
   */
   
  public void montaBarra( Graphics g, int coluna, int linha, 
                            int alinhamento, double fatorZoom ) {
    
	double x2a = 1 * fatorZoom;  // Largura da Barra estreita
    double x2b = 2 * fatorZoom;    // Largura da Barra larga
    double y1 = linha * fatorZoom;  // posicao  inicial vertical da barra
    double y2 = 35 * fatorZoom;     // Altura da Barra
    double inicial = 0;  // Posicao x inicial
    
    if (alinhamento == this.ESQUERDO){
      inicial = coluna * fatorZoom ;
    } else {
      if(alinhamento == this.DIREITO){
        // Shifts left by 312 * fatorZoom, so the code ends near coluna. CENTRO shifts by half
        // that.
        inicial = (coluna * fatorZoom ) - (156 * fatorZoom*2);
      } else {
        if(alinhamento == this.CENTRO) {
          inicial = (coluna * fatorZoom) - (156 * fatorZoom);
        }
      }
    }
    double x = 0;
   
    // Width flags for digits 0 to 9, five per digit: 0 is narrow and 1 is wide. Each digit has
    // exactly two wide flags.
    String[] codigo = new String[10]; 
    codigo[0] = "00110"; // 0
    codigo[1] = "10001"; // 1
    codigo[2] = "01001"; // 2
    codigo[3] = "11000"; // 3
    codigo[4] = "00101"; // 4
    codigo[5] = "10100"; // 5
    codigo[6] = "01100"; // 6
    codigo[7] = "00011"; // 7
    codigo[8] = "10010"; // 8
    codigo[9] = "01010"; // 9
   
   // Digits are drawn in pairs, so odd-length text gets a leading zero: "123" becomes "0123". This
   // rewrites the textoCodigo field itself. A null textoCodigo throws here.
   int cont = this.textoCodigo.length();
   if (cont % 2 != 0) {
       textoCodigo = "0" + textoCodigo;
       cont = textoCodigo.length();
   }
   
   int inicio = 0;
   int fim = 11; 
   
   // Splits the text into 11-character blocks but uses none of them. It throws if the text is
   // shorter than expected.
   for(int a=0; a<cont/11; a++){
       String parte = textoCodigo.substring(inicio, fim);
       inicio = inicio + 11;
       fim = fim + 11;
    }
   
   //Barra de inicio
   g.fillRect ( (int)inicial, (int)y1, (int)x2a, (int)y2);
   g.fillRect ( (int)(inicial + (2 * x2a)), (int)y1, (int)x2a, (int)y2);
   
   inicial = inicial + 4 * x2a;

   
   String partes2;
   inicio = 0;
   fim = 2;
   
   // CODIGO DE BARRAS
   for(int inicio1 = 0; inicio1 < cont/2; inicio1++) {   
	   
     partes2 = textoCodigo.substring(inicio, fim);
     inicio = inicio + 2;
     fim = fim + 2;
     
     int num1 = Integer.parseInt(partes2.substring(0,1)); 
     int num2 = Integer.parseInt(partes2.substring(1,2));

     // Cria um código que interpreta os dois caracteres
     //que gerarão as 10 barras
     String codigos = "";
     for( int pos = 0; pos < 5; pos++ ) {
       codigos += codigo[num1].substring(pos,pos+1) + 
       codigo[num2].substring(pos,pos+1);
      }

     for( int pos = 0; pos < 10; pos++ ) {

       int larg = Integer.parseInt(codigos.substring(pos, pos+1));
   
       if ( larg == 0 )
         x = x2a;
       else
         x = x2b;
        
       if ( pos % 2 == 0 ) {
         
         g.fillRect( (int)inicial, (int)y1, (int)x, (int)y2 ); 
       }
      
      // Spaces still advance x, so their width counts even though nothing is filled.
      inicial = inicial + x;
     }
     
     inicial = inicial + ( 0 * fatorZoom );
    }
    
    //final
    g.fillRect( (int)inicial, (int)y1, (int)x2b, (int)y2 ); 
  	g.fillRect( (int)( inicial + (x2b + x2a) ), (int)y1, (int)x2a, (int)y2 ); 
  }
  /**
  * This method is executed to set the bar code
  * height
  */
  public void setaltura(float newValue) {
    this.altura = newValue;
  }
  /**
  * This method is executed to set the bar code width.
  */
  public void setlargura(float newValue) {
    this.largura = newValue;
  }
  /**
   * Método que define o texto do codigo de barras.
   *
   * @param  String contendo o texto do codigo de barras
   * @return void
   */
  public void setTextoCodigo( String newValue ) {   
    this.textoCodigo = newValue;
  }
}
