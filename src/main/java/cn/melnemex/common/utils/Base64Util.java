/*
 * Converts images between files or streams and data URIs of the form
 * data:image/<ext>;base64,<payload>, and decodes such strings back into bytes, files or an AWT
 * Image. Encoders take the MIME subtype from the file extension or the given format, lowercased.
 * Decoders drop everything up to the first comma, so they accept either a full data URI or a bare
 * Base64 payload.
 */
package cn.melnemex.common.utils;

import cn.hutool.core.codec.Base64;
import cn.hutool.core.io.FileUtil;

import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ObjectUtils;

public class Base64Util extends Base64{
	
	private static final Logger log = LoggerFactory.getLogger(Base64Util.class);
    @SuppressWarnings("resource")
	public static String imageTobase64(File file){
        String fileName = file.getName();
        String format = FileUtil.extName(fileName);
        // A name without an extension cannot yield a subtype, so null is returned instead of a
        // malformed URI.
        if(ObjectUtils.isEmpty(format)){
            return null;
        }
        return "data:image/"+format.toLowerCase()+";base64,"+Base64.encode(file);
    }
    
    public static String imageTobase64(String filePath){
    	File file = new File(filePath);
    	if(!file.exists()){
    		log.error("image not exists");
    		return null;
    	}
    	return imageTobase64(file);
    }
    
    public static String imageToBase64(InputStream stream, String format) {
        return "data:image/"+format.toLowerCase()+";base64,"+Base64.encode(stream);
    }
    
    public static void base64ToImage(String encodeStr,String path){
        // With no comma, indexOf gives -1, so substring(0) keeps the whole string as the payload.
        String body = encodeStr.substring(encodeStr.indexOf(",")+1);
        FileUtil.writeBytes(decode(body),path);
    }

    public static void base64ToImage(String encodeStr,File file){
        String body = encodeStr.substring(encodeStr.indexOf(",")+1);
        FileUtil.writeBytes(decode(body),file);
    }
    
    public static Image base64ToImage(String encodeStr){
        String body = encodeStr.substring(encodeStr.indexOf(",")+1);
        try {
			return ImageIO.read(new ByteArrayInputStream(decode(body)));
		} catch (IOException e) {
			return null;
		}
    }
    
    public static String getBase64ImageExt(String encodeStr){
        // For "data:image/png;base64,..." this yields "png"; a string without ';' makes substring
        // throw.
        return encodeStr.substring(encodeStr.indexOf("/")+1,encodeStr.indexOf(";"));
    }
}
