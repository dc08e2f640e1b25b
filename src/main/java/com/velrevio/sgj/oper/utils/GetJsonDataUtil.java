/*
 * Reads an asset file named by the caller and returns its whole text as one string.
 */
package com.velrevio.sgj.oper.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
	/**
	 * 获取json文件的方法
	 */
	public  String getJson(Context context,String fileName){
		StringBuilder stringBuilder=new StringBuilder();
		try{
			AssetManager assetManager=context.getAssets();
			try (BufferedReader bf=new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
				String line;
				while((line=bf.readLine())!=null){
					// readLine strips line breaks and none are added back, so lines "{" and "}"
					// come back as "{}".
					stringBuilder.append(line);
				}
			}
		}catch (IOException e){
			// On an IOException, including a missing asset, the trace is printed and whatever was
			// read so far is returned, or "" if opening failed.
			e.printStackTrace();
		}
		return stringBuilder.toString();
	}
}
