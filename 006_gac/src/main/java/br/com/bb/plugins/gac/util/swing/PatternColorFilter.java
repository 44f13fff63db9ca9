/*
 * Builds small images from rows of text. createImage checks the rows, makes a blank image of their
 * size and passes it through this filter, which colours each pixel by its character. The character
 * and colour tables are static, so every instance and both synchronized createImage methods share
 * them.
 */
package br.com.bb.plugins.gac.util.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.RGBImageFilter;

public class PatternColorFilter extends RGBImageFilter  {

  private String[] pattern; 
  /**
   * Position i of patternChars selects position i of patternColours: 'X' is opaque grey, while ' '
   * and '.' map to Color(0, true), which is fully transparent.
   */
  static private char[] patternChars = { 'X', ' ', '.' };
  static private Color[] patternColours = { new Color(140,140,140), 
                                            new Color(0, true), 
                                            new Color(0, true) };

  private PatternColorFilter(String[] pattern, 
                             char[] patternChars,
                             Color[] patternColours) {
    this.pattern = pattern; 
    // Replaces the shared tables, so filters made earlier also read these tables from now on.
    PatternColorFilter.patternChars = patternChars;
    PatternColorFilter.patternColours = patternColours;
    canFilterIndexColorModel = true;
  }

  static synchronized public Image createImage(
     Component comp, 
     boolean canMask,    
     String[] pattern,
     char[] patternChars, 
     Color[] patternColours) {
    
    if (patternChars == null || patternColours == null || pattern == null)
      return null;
      
    if (patternChars.length != patternColours.length)
      return null;
      
    int width = 0;
    int height = pattern.length;
    // Every row must have the first row's length, and a mismatch returns null. An empty pattern
    // gives width and height 0, which BufferedImage rejects with IllegalArgumentException.
    for (int i=0; i<pattern.length; i++)
      if (width == 0)
        width = pattern[i].length();
      else if (width != pattern[i].length())
        return null; 
   
   // com ou sem mascara
    BufferedImage image = new BufferedImage(
        width, height, canMask ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB );
  
    FilteredImageSource fis = new FilteredImageSource( 
        image.getSource(),
        new PatternColorFilter(pattern, patternChars, patternColours) );
      
    return comp.createImage(fis);
  }


  static synchronized public Image createImage(
     Component comp,
     String[] pattern, 
     Color nColor) {
   
   // Writes into the shared table's first slot, so 'X' takes nColor here and in every later image
   // built from that table.
   patternColours[0] = nColor;
       
   return createImage(comp, true, pattern, patternChars, patternColours);
  }

  @Override
  public int filterRGB(int x, int y, int rgb) {
    if (pattern == null) return rgb;
    
    // y picks the row and x the character, e.g. {"X.", "  "} gives 'X' at (0,0) and '.' at (1,0);
    // an unlisted character keeps the blank image's pixel.
    char c = pattern[y].charAt(x);
    for (int i=0; i<patternChars.length; i++)
      if (patternChars[i] == c) return patternColours[i].getRGB();
    
    //No match...pass through unchanged
    return rgb; 
  }
}
