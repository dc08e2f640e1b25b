/*
 * Writes a text value onto an RFID tag through the shared Reader.rrlib handle. It encodes the text
 * as hex and picks EPC or TID addressing from the reader's current inventory parameters.
 */
package com.velrevio.sgj.oper.utils;

import com.velrevio.sgj.oper.rfid.Reader;
import com.velrevio.sgj.oper.rfid.ReaderParameter;

public class ReadWriteUtil{


	/**
	 *
	 * @param epc  Tag's EPC
	 * @param tag    Write Content
	 * @return
	 */
	private int writeContent(String epc, String tag) {
		byte[] psw = null;
		int ret;
		try
		{
			ReaderParameter reader = Reader.rrlib.GetInventoryPatameter();
			psw = MyTools.hexStringToBytes("00000000");
			String writeData = MyTools.str2HexStr(tag);//将你要写的内容（中文）转16进制
			// TidLen 0 selects the write by EPC; any other length passes the same arguments to the
			// TID write.
			if (reader.TidLen == 0)
				ret = Reader.rrlib.WriteDataByEPC(epc, (byte) 3, (byte) 0, psw, writeData);
			else{
				ret = Reader.rrlib.WriteDataByTID(epc, (byte) 3, (byte) 0, psw, writeData);
			}
		}catch(Exception e)
		{
			Utils.showTs("Write Failed"+e.getMessage());
			// Any exception is shown as a toast and reported as 0x30; otherwise the library's
			// return code is passed through.
			return 0x30;
		}
		
		return ret;
	}

}
