/*
 * Reads a whole file into memory and returns its Base64 text, or Base64-encodes a given byte
 * array, both through BASE64Encoder.
 */
package com.velrevio.sgj.oper.utils;

import Decoder.BASE64Encoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class FileUtil {
    //读取文件内容并返回其Base64编码
    public static String Base64Util(File file)
    {
        InputStream in = null;
        byte[] data = null;
        try
        {
            in = new FileInputStream(file);
            data =new byte[in.available()];
            in.read(data);
        } catch (IOException e) {
            // An I/O failure while opening or reading is rethrown as UncheckedIOException, so
            // callers need no throws clause; the finally block still closes the stream.
            throw new UncheckedIOException(e);
        }finally {
            if(in!=null)
            {
                try {
                    in.close();
                } catch (IOException e) {
                    // A failure to close is only printed, so it neither discards data already read
                    // nor replaces an earlier exception.
                    e.printStackTrace();
                }
            }
        }

        //Base64编码
        BASE64Encoder encoder = new BASE64Encoder();
        return encoder.encode(data);
    }
    //传入一个字节数组,返回其Base64编码
    public static String ByteToBase64(byte[] bs)
    {
        //Base64编码
        BASE64Encoder encoder = new BASE64Encoder();
        return encoder.encode(bs);
    }
}
