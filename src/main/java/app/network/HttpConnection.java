package app.network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import log.Logger;

/**
 * httpコネクション関係の操作を面倒見ます
 */
public class HttpConnection{

    /**
     * result set  for call back.
     */
    protected  ResultSet result;

    /** Host name or host address. */
    protected String host = null;

    /** Port number. */
    protected int port = 0;

    /** The path of request */
    protected String path = null;

    /** Request body for Http-Post and Http-Put. */
    protected String body = null;

    /** Flag that the connection is working or not. */
    protected volatile boolean running = false;

    /** Timeout. */
    protected int timeout = 3*1000;

    /** Custom HTTP headers. */
    protected ArrayList<String[]> headers;

    /**
     * ResultSet interface
     * ライブラリ使用者は、HttpConnectionの実行結果はこのクラスからHTTP result statusとresult bodyを取得する事ができる。
     */
    public class ResultSet {
        private int statusCode = -1;
        private String host;
        private int port;
        private String path;

        /** result body text.*/
        private String body = "";

        /**
         * Http response body に含まれる Jsonの値をハッシュに登録する。<br>
         * json.array["0"].object.value のようなJson構造のものは key="array/0/object/value valu="value"としてハッシュに登録される。<br>
         */
        private HashMap<String,String> values;

        /** ResultSet Constractor
         * constractor create the ResultSet instance.
         */
        public ResultSet(){}

        /** ResultSet Constractor with ResultSet.
         * args: resultSet  create the ResultSet instance copy resultSet.
         * インスタンス生成時に Http response bodyのJsonを解釈し、ハッシュに登録する。
         */
        ResultSet(ResultSet resultSet) {
            this.statusCode = resultSet.getStatusCode();
            this.body = resultSet.getBody();

            JSONObject obj = null;
            try {
                obj = new JSONObject(this.body);
                flattenObject("", obj);
            } catch (JSONException e) {
                Logger.warn("ResultSet Constractor with resultSet Json perse failed");
                this.values = null;
            }
        }
        /**
         *  Json配列をこのクラスの値ハッシュを参照して平坦化する。
         */
        private void flattenArray(String prefix, JSONArray array) throws JSONException {
            JSONObject obj ;
            JSONArray arr ;

            for (int i = 0; i < array.length(); i++) {
                Object o = array.get(i);
                if (o instanceof JSONObject) {
                    obj = (JSONObject) o;
                    flattenObject(prefix + "/" + i, obj);
                } else if (o instanceof JSONArray) {
                    arr = (JSONArray) o;
                    flattenArray(prefix + "/" + i, arr);
                } else {
                    this.putValue(prefix + "/" + i, o);
                }
            }
        }
        /**
         * Json 構造をこのクラスの値ハッシュを参照して平坦化する。
         * Json構造 json.array["0"].object.value 前述の Json構造のものは key="array/0/object/value valu="value"としてハッシュに登録される。<br>
         */
        private void flattenObject(String prefix, JSONObject obj) throws JSONException {
            JSONObject obj2;
            JSONArray arr;
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object o = obj.get(key);
                if (o instanceof JSONObject) {
                    obj2 = (JSONObject) o;
                    flattenObject(prefix + "/" + key, obj2);
                } else if (o instanceof JSONArray) {
                    arr = (JSONArray) o;
                    flattenArray(prefix + "/" + key, arr);
                } else {
                    putValue(prefix + "/" + key, o);
                }
            }
        }

        /**
         * This function is be called from flattenObject() and flattenArray.
         * 平坦化されたJson構造の 異なる型　object は全て を String 型に変換して、この values ハッシュにセットする。
         */
        private void putValue(String key, Object o) {
            String val = "";
            if (values == null) {
                values = new HashMap<String, String>();
            }
            if (o != null && o != JSONObject.NULL) {
                try {
                    val = (String) o;
                } catch (Exception e) {
                    try {
                        Boolean b;
                        b = (Boolean) o;
                        val = String.valueOf(b.booleanValue());
                    } catch (Exception e2) {
                        try {
                            Integer i;
                            i = (Integer) o;
                            val = String.valueOf(i.intValue());
                        } catch (Exception e3) {
                            val = String.valueOf(o);
                        }
                    }
                }
            }
            values.put(key, val);
        }

        void setPort(int port) { this.port = port;}

        void setHost(String host) {this.host = host;}

        void setStatusCode(int code) {this.statusCode = code;}

        void setPath(String path) {this.path = path;}

        /**
         * get HTTP response status
         * @return Return HTTP Response Status.
         */
        public int getStatusCode() {return this.statusCode;}

        /**
         * get HTTP response body
         * @return Return HTTP Response Body.
         */
        public String getBody() {return this.body;}

        /**
         * Set ResultSet body and perse Json  set into values.
         */
        public void setBody(String body) {
            Logger.debug("ConnectionBase respon="+ body);
            this.body = body;
            JSONObject obj = null;
            try {
                obj = new JSONObject(this.body);
                flattenObject("", obj);
            } catch (JSONException e) {
                Logger.warn("ConnectionBase setResultBody: response is not Json format.");
            }
        }
    }  //  end of inner class

    /**
     * @args input get response stream.
     * @return Return the String representation of body http response.
     * @throws IOException
     */
    protected String readStream(InputStream input) throws IOException {
        // 入力ストリームを読み込むためのBufferedReaderのオブジェクト生成
        BufferedReader reader =
                new BufferedReader(new InputStreamReader(input));
        // 文字列を連結するためのStringBuilderのオブジェクト生成
        StringBuilder sb = new StringBuilder();
        // テキストを一時的に格納する変数
        String line;
        // 一行ずつ読み込み、連結する
        while((line = reader.readLine()) != null) {
            sb.append(line);
        }
        reader.close();
        input.close();

        // 表示する文字列を返す
        return sb.toString();
    }

    /**
     * HTTPコネクションを別スレッドで実行する。
     * <pre>
     * 終了時には ResultSetインスタンスを result にセットする。
     * isSync が true の場合は、コネクションが終了するまで待つ。
     * </pre>
     * args: method is the HTTP method of the request, isSync waits for the end of the connection.
     * returen: nothing
     */
    protected void sendRequest(final String method,final boolean isSync) {
        running = true;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                ResultSet r;
                HttpURLConnection urlConnection = null;
                r = new ResultSet();
                try {
                    // Http url.
                    String portStr = port > 0 ? ":" + Integer.toString(port) : "";
                    String urlString = "http://" + host  + portStr + path;

                    Logger.debug("urlString[" + urlString + "]");
                    URL url = new URL(urlString);
                    urlConnection =(HttpURLConnection)url.openConnection();

                    urlConnection.setReadTimeout(timeout);
                    urlConnection.setConnectTimeout(timeout);
                    urlConnection.setRequestMethod(method);
                    urlConnection.setInstanceFollowRedirects(true);

                    // set headers
                    for (int i = 0; i < headers.size(); i++) {
                        String[] pair = headers.get(i);
                        urlConnection.setRequestProperty(pair[0], pair[1]);
                    }

                    if (body != null) {
                        PrintStream output = new PrintStream(urlConnection.getOutputStream());
                        output.print(body);
                        output.close();
                    }

                    r.setHost(HttpConnection.this.host);
                    r.setPort(HttpConnection.this.port);
                    r.setPath(HttpConnection.this.path);

                    urlConnection.connect();

                    r.setStatusCode(urlConnection.getResponseCode());
                    Logger.info("ConnectionBase result.getResponseCode():" + r.getStatusCode());
                    switch (r.getStatusCode()) {
                        case HttpURLConnection.HTTP_OK:                 // = 200
                            r.setBody(readStream(urlConnection.getInputStream()));
                            break;
                        case HttpURLConnection.HTTP_NOT_FOUND:          // = 404
                            r.setBody("NOT_FOUND");
                            break;
                        case HttpURLConnection.HTTP_UNAUTHORIZED:       // = 401
                            r.setBody("UNAUTHORIZED");
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    r.setStatusCode(999);
                    r.setBody("NETWORK_ERROR");
                } finally {
                    if (urlConnection != null) urlConnection.disconnect();
                    // return result data for call back.
                    result = r;

                    // Closed connection is not working.
                    running = false;
                }
            };
        });
        t.start();
        if (isSync)
            while (running) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
            }
    }

    /**
     * リクエスト付加情報をヘッダに追加する。
     * args: field and vale of header.
     * returns: nothing
     */
    public void addHeader(String field, String value) {
        if (headers == null) headers = new ArrayList<String[]>();
        String[] pair = new String[] {field, value};
        headers.add(pair);
    }

    /**
     * インスタンス化されたHttpConnectionをGETで実行する。
     * 同期なので呼び出し元の後続処理はこのコネクションが終了するまで待たされる。
     * return the result set(status/body)
     */
    public ResultSet execute() {
        boolean isSync = true;
        sendRequest("GET", isSync);
        ResultSet r = new ResultSet (result);
        return r;
    }

     /**
     * Set the API hostname.
     */
    public void setHost(String host){
        this.host = host;
    }


    /****
     * URL のパスを設定します。
     */
    public void setPath(String path){
        this.path = path;
    }
}
