/*
 * Writes log lines to a file in a trace directory, one file per weekday, named by a base name plus
 * ".trc" and the day number. A Trace must be opened first: openTrace creates the directory and
 * file and sets tracing, every trace call returns false while tracing is off, and closeTrace turns
 * it off again. Each line is flushed at once. On every call, trace checks the weekday and, when it
 * has changed, closes the file and reopens the new day's file, truncating it. The getters,
 * setTraceDir and trace methods are synchronized, while openTrace and closeTrace are not.
 */
package br.com.bb.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Trace
{
    /**
     * Set true only by a successful openTrace and false by closeTrace. It is public, so outside
     * code can also read or change it without the lock.
     */
    public boolean tracing = false;
    /**
     * When true, each line gets a timestamp and thread-name prefix. trace(Throwable) ignores this
     * flag and always adds the prefix.
     */
    private boolean horaThread = true;
    /**
     * Defaults to tmp under the filesystem root, such as /tmp/ where the separator is a slash;
     * setTraceDir replaces it.
     */
    private String traceDir = File.separator + "tmp" + File.separator;

    private String traceArq;
    private DateFormat data = null;
    private FileWriter traceDescriptor = null;
    PrintWriter tracePrinter_ = null;

    //Numero do dia corrente de execução, no intervalo inteiro de [1-2-3-4-5-6-7] [dom-seg-ter-qua-qui-sex-sab]
    private int diaCorrente = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);



    public Trace()
    {
        // Resolves to the String constructor because String is more specific than Object. traceArq
        // therefore stays null, and a later openTrace() names the file after this class.
        this(null);
    }


    public Trace(final Object owner)
    {
        // owner must be non-null, because its class name becomes the file base name.
        this(owner.getClass().getName());
    }


    public Trace(final String traceArq)
    {
        this.traceArq = traceArq;
        data = new SimpleDateFormat("ddMMMyyyy");
    }


    public Trace(final String traceArq, final boolean horaThread)
    {
        this(traceArq);
        this.horaThread = horaThread;
    }


    /**
     * Clears tracing even when no file was ever opened, and ignores close errors. tracePrinter_
     * keeps pointing at the closed writer.
     */
    public final void closeTrace()
    {
        tracing = false;
        if (traceDescriptor == null)
        {
            return;
        }

        try
        {
            traceDescriptor.close();
        }
        catch (IOException e)
        {
        }
    }


    public final synchronized String getTraceArq()
    {
        return traceArq;
    }


    public final synchronized String getTraceDir()
    {
        return traceDir;
    }


    public final synchronized boolean isTrace()
    {
        return tracing;
    }


    public final boolean openTrace()
    {
        if (tracing)
        {
            return false;
        }

        if (traceArq == null)
        {
            // With no base name it falls back to this object's class name, so a default Trace
            // opened on a Monday (day 2) writes to /tmp/br.com.bb.util.Trace.trc2.
            return openTrace(this, false);
        }
        else
        {
            return openTrace(traceArq, false);
        }
    }


    public final boolean openTrace(final Object owner)
    {
        if (tracing)
        {
            return false;
        }

        return openTrace(owner.getClass().getName(), false);
    }


    public final boolean openTrace(final Object owner, final boolean append)
    {
        if (tracing)
        {
            return false;
        }

        return openTrace(owner.getClass().getName(), append);
    }


    public final boolean openTrace(final String traceArq)
    {
        return openTrace(traceArq, false);
    }


    public final boolean openTrace(final String traceArq, final boolean append)
    {
        if (tracing)
        {
            return false;
        }

        // The name is stored before the null check, so a call with null also clears the name later
        // used to reopen on a day change.
        this.traceArq = traceArq;
        new Date();
        // This local shadows the field. The field is replaced only after the file opens, so a
        // failure leaves the earlier descriptor in place.
        FileWriter traceDescriptor = null;

        if (traceArq == null)
        {
            return false;
        }

        File f = new File(traceDir);
        if (!f.exists())
        {
            if (!f.mkdirs())
            {
                return false;
            }
        }

        try
        {
            //Um arquivo por dia da semana, sem data no nome
            Calendar nowCal = Calendar.getInstance();
            int nDiaSemana = nowCal.get(Calendar.DAY_OF_WEEK);
            // For example, base Foo on a Wednesday (day 4) gives traceDir + "Foo.trc4". The same
            // file comes back every week and is truncated unless append is true.
            traceDescriptor = new FileWriter(traceDir + traceArq + ".trc" + nDiaSemana, append);
        }
        catch (IOException e)
        {
            return false;
        }
        this.traceDescriptor = traceDescriptor;

        tracePrinter_ = new PrintWriter(traceDescriptor, true);
        tracing = true;
        return true;
    }


    public final synchronized void setTraceDir(String traceDir)
    {
        if (traceDir == null)
        {
            return;
        }
        // Appending the separator makes the later concatenation with the file name land inside the
        // directory.
        if (!traceDir.endsWith(File.separator))
        {
            traceDir += File.separator;
        }

        File f = new File(traceDir);
        if (!f.exists())
        {
            if (!f.mkdirs())
            {
                // If the directory cannot be created, the current directory is used instead.
                traceDir = ".";
            }
        }

        this.traceDir = traceDir;
    }


    public final synchronized boolean trace(final String msg)
    {
        if (!tracing)
        {
            return false;
        }
        // Passing null args writes msg literally, with no MessageFormat processing, so braces stay
        // as given.
        return trace(msg, null);
    }


    public final synchronized boolean trace(final String msg, final Object[] args)
    {
        if (!tracing)
        {
            return false;
        }

        if ((msg == null) || (traceDescriptor == null))
        {
            return false;
        }

        SimpleDateFormat data = new SimpleDateFormat("ddMMM-HH:mm:ss:SSS");

        try
        {
            Calendar calendar = Calendar.getInstance();
            String linha = null;

            if (args == null)
            {
                if (horaThread)
                {
                    linha = (data.format(calendar.getTime())) + " " + Thread.currentThread().getName() + ":" + msg;
                }
                else
                {
                    linha = msg;
                }
            }
            else
            {
                if (horaThread)
                {
                    // With args, msg is a MessageFormat pattern: "valor {0}" with 5 gives "valor
                    // 5". A malformed pattern throws, and the catch returns false.
                    linha = (data.format(calendar.getTime())) + " " + Thread.currentThread().getName() + ":" + (MessageFormat.format(msg, args));
                }
                else
                {
                    linha = (MessageFormat.format(msg, args));
                }
            }

            // Verifica se dia continua o mesmo, senão abre novo arquivo
            int diaAtual = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            // diaCorrente starts as the construction day, so the first call after the day changes
            // is the trigger. A note goes to the old file, the file is closed, and the new
            // weekday's file is reopened without append, truncating last week's content before
            // this line is written.
            if (diaAtual != diaCorrente)
            {
                //Fecha arquivo corrente
                tracePrinter_.println("Trace(trace) - Vou fechar trace do dia: " + diaCorrente);
                tracePrinter_.flush();
                closeTrace();
                //Atualiza dia corrente
                diaCorrente = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                //Abre novo arquivo
                openTrace(traceArq, false);
                tracePrinter_.println("Trace(trace) - Abri trace do dia: " + diaCorrente);
                tracePrinter_.flush();
            }
            tracePrinter_.println(linha);
            tracePrinter_.flush();
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }


    public final synchronized boolean trace(final String msg, final Object arg0)
    {
        if (!tracing)
        {
            return false;
        }
        // Wraps the single argument so msg is treated as a MessageFormat pattern with {0}.
        return trace(msg,
                new Object[]
                {
                    arg0
                });
    }


    public final synchronized boolean trace(final String msg, final Object arg0, final Object arg1)
    {
        if (!tracing)
        {
            return false;
        }
        return trace(msg,
                new Object[]
                {
                    arg0, arg1
                });
    }


    public final synchronized boolean trace(final Throwable t)
    {
        SimpleDateFormat data = new SimpleDateFormat("ddMMM-HH:mm:ss:SSS");

        if (!tracing)
        {
            return false;
        }

        try
        {
            Calendar calendar = Calendar.getInstance();
            String linha = data.format(calendar.getTime()) + " " + Thread.currentThread().getName() + ":";
            tracePrinter_.print(linha);
            // A null t throws inside the try, and the method returns false.
            t.printStackTrace(tracePrinter_);
            tracePrinter_.flush();
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }
}
