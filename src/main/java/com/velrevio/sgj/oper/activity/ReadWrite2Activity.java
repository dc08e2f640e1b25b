/*
 * Runs a small RFID test screen: one button starts a background inventory loop, and the other two
 * write a fixed text to the first tag found and read it back. The loop thread records each
 * distinct EPC in lsTagList, stores its index in dtIndexMap, and posts an update message. The
 * main-thread handler points data at lsTagList, stops scanning as soon as one tag is present, and
 * shows that EPC on the start button. Writing and reading both match on data.get(0), so a scan
 * must have found a tag first; otherwise the exception path shows the failure message.
 */
package com.velrevio.sgj.oper.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrevio.sgj.oper.R;
import com.velrevio.sgj.oper.base.BaseThemeActivity;
import com.velrevio.sgj.oper.rfid.ReadTag;
import com.velrevio.sgj.oper.rfid.Reader;
import com.velrevio.sgj.oper.rfid.ReaderParameter;
import com.velrevio.sgj.oper.utils.ToolbarTool;
import com.velrevio.sgj.oper.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReadWrite2Activity extends BaseThemeActivity {
  Button scan;
  @BindView(R.id.btn)
  Button btn;
  @BindView(R.id.btn_1)
  Button btn1;
  @BindView(R.id.btn_2)
  Button btn2;
  long beginTime = 0;
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_write_read2);
    ToolbarTool.configToolbar(this, "RFID2");
    ButterKnife.bind(this);
  }

  TextView txNum;
  TextView txTime;
  Spinner s_mem;

  //匹配EPC
  public static List<InventoryTagMap> lsTagList = new ArrayList<InventoryTagMap>();

  private void writeContent(){
    try {
      // TidLen chooses the access mode: 0 uses the EPC call, anything else the TID call, and both
      // get the first tag's EPC as the match string.
      ReaderParameter p = Reader.rrlib.GetInventoryPatameter();

      String accessEpcMatch = data.get(0).strEPC;	//访问卡时的匹配EPC
      byte[] psd = hexStringToBytes("00000000");
      // str2HexStr turns these 28 ASCII characters into 56 hex digits.
      String wHex = str2HexStr("sta_id:164584,,dev_id:164612");	//要写入Mem区的内容，,字节数必须为偶数

      //nRet=0 写入成功
      int nRet;
      if (p.TidLen == 0)
        nRet = Reader.rrlib.WriteDataByEPC(accessEpcMatch, (byte)3, (byte)0, psd, wHex);
      else
        nRet = Reader.rrlib.WriteDataByTID(accessEpcMatch, (byte)3, (byte)0, psd, wHex);
      // 0 means success; any other value is appended to the failure text as the reader's result
      // code.
      if(nRet != 0)
        Utils.showTs( getString(R.string.write_failed) + nRet);
      else
        Utils.showTs( getString(R.string.write_success));
    } catch (Exception e) {
      Utils.showTs( getString(R.string.write_failed));
    }
  }

  private void read(){
    try {
      ReaderParameter p = Reader.rrlib.GetInventoryPatameter();
      String accessEpcMatch = data.get(0).strEPC;	//访问卡时的匹配EPC
      byte[] psd = hexStringToBytes("00000000");

      String nRet;
      if (p.TidLen == 0)
        nRet =  Reader.rrlib.ReadDataByEPC(accessEpcMatch, (byte)3, (byte)0, (byte) 0x0E, psd);
      else
        nRet = Reader.rrlib.ReadDataByTID(accessEpcMatch, (byte)3, (byte)0, (byte) 0x0E, psd);

      // A reply shorter than 4 characters is treated as a failure and shown raw; a longer reply is
      // decoded from hex into text.
      if(nRet.length() < 4)
        Utils.showTs( getString(R.string.get_failed) + nRet);
      else {
        String ret = hexStr2Str(nRet);
        Utils.showTs( getString(R.string.get_success) + ret);
      }
    } catch (Exception e) {
      Utils.showTs( getString(R.string.get_failed));
    }
  }

  /**
   * Starts true so that handler messages are ignored until StartRead; cancelScan sets it again, so
   * updates still queued after a stop are dropped.
   */
  private boolean isCanceled = true;
  private static final int MSG_UPDATE_LISTVIEW = 0;
  private static final int MSG_UPDATE_TIME = 1;
  private static final int SCAN_INTERVAL = 5;
  private List<InventoryTagMap> data;
  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(android.os.Message msg) {
      if (isCanceled)
        return;
      switch (msg.what) {
        case MSG_UPDATE_LISTVIEW:
          // data becomes the same list the loop thread appends to, not a copy.
          data = lsTagList;
          if(data.size()>0){
            // Scanning stops at the first tag, so data.get(0) is the tag that the write and read
            // buttons later use.
            StopRead();
            btn.setText(data.get(0).strEPC);
          }

          break;
        case MSG_UPDATE_TIME:
          long currentTime = System.currentTimeMillis();
          txTime.setText(String.valueOf(currentTime - beginTime));
          break;
      }

      super.handleMessage(msg);
    };
  };

  @OnClick({R.id.btn, R.id.btn_1, R.id.btn_2})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn:
        StartRead();
        break;
      case R.id.btn_1:
        writeContent();
        break;
      case R.id.btn_2:
        read();
        break;
    }
  }

  private void StartRead(){
    isCanceled = false;
    beginTime = System.currentTimeMillis();
    // A fresh list and map replace the old ones so each scan starts empty; if a loop thread is
    // still set, no new thread is started and the running one fills the new collections.
    lsTagList = new ArrayList<InventoryTagMap>();
    dtIndexMap = new LinkedHashMap<String, Integer>();
    if(mThread == null) {
      mWorking = true;
      mThread = new Thread(new Runnable() {
        public void run() {
          // The thread exits once mWorking is false or StopRead has cleared mThread, so a thread
          // left over from an earlier start does not keep running beside a new one.
          while (mWorking && mThread == Thread.currentThread()) {
            int cardnum[] = new int[1];
            cardnum[0] = 0;
            // Sessions 0 and 1 zero the miss counter on every pass; only higher sessions let it
            // build up below.
            if (Reader.rrlib.param.Session == 0
                    || Reader.rrlib.param.Session == 1) {
              Reader.rrlib.NoCardCOunt = 0;
            }

            List<ReadTag> listTag = new ArrayList<>();
            Reader.rrlib.Inventory_G2((byte) 0, (byte) 10, listTag);
            // Rechecked after the inventory call returns, so a stop requested during that call
            // ends the loop before any tag is recorded.
            if (mThread != Thread.currentThread())
              break;
            if (listTag.size() == 0) {
              Reader.rrlib.isSound = false;
              if (Reader.rrlib.param.Session > 1) {
                // 连续超过7次未读到标签时重置计数
                Reader.rrlib.NoCardCOunt++;
                // Example: the eighth consecutive empty pass raises the count to 8, which sets it
                // back to 0.
                if (Reader.rrlib.NoCardCOunt > 7) {
                  Reader.rrlib.NoCardCOunt = 0;
                }
              }

              continue;
            }
            Reader.rrlib.NoCardCOunt = 0;
            Reader.rrlib.isSound = true;
            for (int m = 0; m < listTag.size(); m++) {
              String epc;
              String rssi;
              int ant;
              ReadTag tag = listTag.get(m);
              epc = tag.epcId.toUpperCase();
              ant = tag.antId;

              rssi = String.valueOf(tag.rssi);

              Reader.rrlib.beginSound(true);
              Integer nIndex = dtIndexMap.get(epc);
              if(nIndex == null)
              {
                // The new index equals the map's current size, which matches lsTagList's size
                // because both grow together, so it points at the tag about to be appended.
                dtIndexMap.put(epc, dtIndexMap.size());
                InventoryTagMap newtag = new InventoryTagMap();
                newtag.strEPC = epc;
                newtag.antenna = ant;
                newtag.strRSSI = String.valueOf(rssi);
                newtag.nReadCount = 1;
                lsTagList.add(newtag);
              }
              else
              {
                InventoryTagMap dtmp = lsTagList.get(nIndex);
                // antenna builds up as a bitwise OR; for example, a tag seen on antenna 1 and then
                // on antenna 2 holds 3. RSSI keeps only the latest reading.
                dtmp.antenna |= ant;
                ++dtmp.nReadCount;
                dtmp.strRSSI = String.valueOf(rssi);
              }
              // Removing any pending update before sending a new one merges a burst of tags into a
              // single handler pass.
              mHandler.removeMessages(MSG_UPDATE_LISTVIEW);
              mHandler.sendEmptyMessage(MSG_UPDATE_LISTVIEW);
            }
          }
          Reader.rrlib.isSound = false;
        }
      });

      mThread.start();
    }
  }

  private void StopRead(){
    // cancelScan runs first so the handler ignores any update already queued; clearing mWorking
    // and mThread then ends the loop.
    cancelScan();
    if (mThread != null) {
      Reader.rrlib.isSound = false;

      mWorking = false;
      mThread = null;
    }
  }

  private void cancelScan(){
    Reader.rrlib.StopRead();
    isCanceled = true;
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Only halts the reader and silences the handler; mWorking and mThread stay set, so the loop
    // thread is not ended here.
    cancelScan();
  }

  @Override
  protected void onDestroy() {
    StopRead();
    super.onDestroy();
  }

  /**
   * One row per distinct EPC seen during a scan.
   */
  public static class InventoryTagMap
  {
    public String strEPC;
    public String strRSSI;
    public int antenna;			//天线
    public int nReadCount;		//读取次数
  }

  /**
   * Reads pairs of uppercase hex digits into bytes and decodes them with the platform charset; for
   * example, "4142" gives "AB". An odd trailing digit is ignored because the byte count is length
   * / 2.
   */
  public static String hexStr2Str(String hexStr) {
    String str = "0123456789ABCDEF";
    char[] hexs = hexStr.toCharArray();
    byte[] bytes = new byte[hexStr.length() / 2];
    int n;
    for (int i = 0; i < bytes.length; i++) {
      n = str.indexOf(hexs[2 * i]) * 16;
      n += str.indexOf(hexs[2 * i + 1]);
      bytes[i] = (byte) (n & 0xff);
    }
    return new String(bytes);
  }

  /**
   * Emits two uppercase hex digits per byte of the platform-charset encoding, high nibble first;
   * for example, "AB" gives "4142".
   */
  public static String str2HexStr(String str) {
    char[] chars = "0123456789ABCDEF".toCharArray();
    StringBuilder sb = new StringBuilder("");
    byte[] bs = str.getBytes();
    int bit;

    for (int i = 0; i < bs.length; i++) {
      bit = (bs[i] & 0x0f0) >> 4;
      sb.append(chars[bit]);
      bit = bs[i] & 0x0f;
      sb.append(chars[bit]);
    }
    return sb.toString().trim();
  }

  /**
   * Null or empty input returns null; otherwise the input is uppercased so lowercase digits map
   * through charToByte, and an odd trailing digit is dropped.
   */
  public byte[] hexStringToBytes(String hexString) {
    if (hexString == null || hexString.equals("")) {
      return null;
    }
    hexString = hexString.toUpperCase();
    int length = hexString.length() / 2;
    char[] hexChars = hexString.toCharArray();
    byte[] d = new byte[length];
    for (int i = 0; i < length; i++) {
      int pos = i * 2;
      d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
    }
    return d;
  }

  /**
   * Returns the digit's position in the table, or -1 cast to a byte for any other character.
   */
  private byte charToByte(char c) {
    return (byte) "0123456789ABCDEF".indexOf(c);
  }

  private String mode;

  /**
   * volatile because the loop thread reads these fields while StopRead writes them on the main
   * thread.
   */
  private volatile boolean mWorking = true;
  private volatile Thread mThread = null;

  /**
   * Maps each EPC to its index in lsTagList; StartRead replaces the map together with that list.
   */
  public Map<String, Integer> dtIndexMap = new LinkedHashMap<String, Integer>();

  private String placeholder = "";
}
