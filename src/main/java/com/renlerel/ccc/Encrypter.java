/*
 * Decrypts a DES-encrypted input stream into a file, using a key string returned by native code.
 * The constructor stores the stream and target path in static fields and then calls decrypt, which
 * reads those fields, so both must be set before decrypt is called directly. The whole plaintext
 * is buffered in memory before one write. Every checked exception is printed and swallowed, so
 * callers get no failure signal.
 */
package com.renlerel.ccc;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Encrypter {
    public static InputStream inputStream;
    public static String filePath;
    static {
        System.loadLibrary("hello-jni");
    }
    public Encrypter(InputStream is,String filePath){
        try {
            this.filePath=filePath;
            inputStream=is;
            decrypt();

        } catch (Exception e) {e.printStackTrace();}
    }
    public static void decrypt() {
        try{

            FileOutputStream FOS = new FileOutputStream(filePath);
            String s=stringFromJNI();
            // The key is the native string's bytes in the default charset. DES takes 8 key bytes,
            // and a shorter string makes init throw InvalidKeyException, which is caught below.
            SecretKeySpec skeyspec=new SecretKeySpec(s.getBytes(),"DES");
            // A bare "DES" leaves mode and padding to the provider's default.
            Cipher cipher=Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, skeyspec);

            CipherInputStream cis=new CipherInputStream(inputStream, cipher);
            ByteArrayOutputStream baos=new ByteArrayOutputStream();
            // Reads in 1024-byte chunks until read returns -1. For example, 3000 decrypted bytes
            // arrive over several reads and are then written in a single call.
            byte[]       b = new byte[1024];
            int        l = -1;
            while ((l = cis.read(b, 0, b.length)) != -1) {
                baos.write(b, 0, l);
            }
            baos.flush();
            b=baos.toByteArray();
            // Only the log line is trimmed; the file gets the untrimmed bytes.
            Log.d("","data="+new String(b,"UTF-8").trim());
            FOS.write(b);
            if (inputStream!=null){
                inputStream.close();
            }
            cis.close();
        }catch(InvalidKeyException e){e.printStackTrace();
        }catch(FileNotFoundException e){e.printStackTrace();
        }catch(NoSuchAlgorithmException e){e.printStackTrace();
        }catch(NoSuchPaddingException e){e.printStackTrace();
        }catch (UnsupportedEncodingException e) {e.printStackTrace();
        }catch (IOException e) {e.printStackTrace();}
    }

    /**
     * Implemented in the hello-jni library loaded above, and its result is used as the raw key.
     */
    public static native String stringFromJNI();
}
