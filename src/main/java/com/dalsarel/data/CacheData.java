/*
 * Stores cached values as files in one directory, one file per key, with the file name derived
 * from the key by FileNameEncoder. Numbers and booleans become their decimal or literal text and,
 * like JSON, go through the String writer, while Serializable objects are turned into bytes by
 * Java serialization and go through the byte writer. Reads mirror this: getString joins the file's
 * lines, the typed getters parse that text, and getObject deserializes the bytes from getBinary.
 * Write and read errors are printed and swallowed, so callers see null or their default instead of
 * an exception.
 */
package com.dalsarel.data;

import android.text.TextUtils;

import com.dalsarel.util.FileNameEncoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * 1.Json对象的缓存
 * 2.基本类型数据缓存
 * 3.序列化对象缓存
 *
 * 通过键值对的方式来存储一些对象数据，每个键对应缓存目录下的一个文件。
 * 支持基本类型变量、字符串、JSON 对象和序列化对象的读取存储。
 *
 */

public class CacheData {

    /**
     * Directory that holds every key's file; the constructor creates it if it is absent.
     */
    private File mCacheFile;

    public CacheData(File cacheFile) {
        mCacheFile = cacheFile;
        if (!mCacheFile.exists()) {
            // mkdirs also creates any missing parent directories.
            mCacheFile.mkdirs();
        }
    }

    /**
     * The same key always maps to the same file, so a later put for that key replaces the earlier
     * value.
     */
    private File newFile(String key) {
        return new File(mCacheFile, FileNameEncoder.encode(key));
    }
    // put
    public void put(String key, int value) {
        // Numbers are stored as text, e.g. 42 becomes "42" and a boolean becomes "true", which the
        // matching getXxx parses back.
        this.put(key, "" + value);
    }

    public void put(String key, float value) {
        this.put(key, "" + value);
    }

    public void put(String key, double value) {
        this.put(key, "" + value);
    }

    public void put(String key, boolean value) {
        this.put(key, "" + value);
    }

    public void put(String key, long value) {
        this.put(key, "" + value);
    }

    public void put(String key, String value) {
        // A null or empty key is ignored. A null value becomes "", which empties the file, so
        // getString then returns "" and the typed getters return their default.
        if (TextUtils.isEmpty(key)) return;
        if (TextUtils.isEmpty(value)) value = "";
        File file = newFile(key);

        BufferedWriter bw = null;
        try {
            // FileWriter truncates an existing file, so the new text replaces the old value.
            bw = new BufferedWriter(new FileWriter(file), 1024);
            bw.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    // The nested try makes close run even when flush throws.
                    try {
                        bw.flush();
                    } finally {
                        bw.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void put(String key, byte[] value) {
        // Unlike the String writer, a null or empty array writes nothing and leaves any existing
        // file untouched.
        if (null == value || value.length == 0 || TextUtils.isEmpty(key)) {
            return;
        }
        File file = newFile(key);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void put(String key, JSONArray value) {
        if (null == value) {
            return;
        }
        // JSON is stored as its toString text; getJSONArray or getJSONObject parse it back.
        put(key, value.toString());
    }
    public void put(String key, JSONObject value) {
        if (null == value) {
            return;
        }
        put(key, value.toString());
    }

    /**
     * A String argument selects put(String, String) instead, because that overload is more
     * specific, so strings always take the text path.
     */
    public void put(String key, Serializable value) {
        if (TextUtils.isEmpty(key) || value == null) return;
        ByteArrayOutputStream baos;
        ObjectOutputStream oos = null;
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(value);
            // The serialized bytes are written through put(key, byte[]), and getObject reverses
            // this.
            put(key, baos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }


    // get

    public int getInt(String key, int defaultValue) {
        // Missing file, empty text or unparsable text all return defaultValue; e.g. stored "abc"
        // throws NumberFormatException, which is caught, so the default comes back.
        String stringValue = getString(key);
        if (!TextUtils.isEmpty(stringValue)) {
            try {
                defaultValue = Integer.parseInt(stringValue);
            } catch (Exception e) {
            }
        }
        return defaultValue;
    }

    public float getFloat(String key, float defaultValue) {
        String stringValue = getString(key);
        if (!TextUtils.isEmpty(stringValue)) {
            try {
                defaultValue = Float.parseFloat(stringValue);
            } catch (Exception e) {
            }
        }
        return defaultValue;
    }

    /**
     * The result is boxed into a Double.
     */
    public Double getDouble(String key, double defaultValue) {
        String stringValue = getString(key);
        if (!TextUtils.isEmpty(stringValue)) {
            try {
                defaultValue = Double.parseDouble(stringValue);
            } catch (Exception e) {
            }
        }
        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        String stringValue = getString(key);
        if (!TextUtils.isEmpty(stringValue)) {
            try {
                defaultValue = Long.parseLong(stringValue);
            } catch (Exception e) {
            }
        }
        return defaultValue;
    }

    /**
     * parseBoolean never throws: any text other than "true" in any case gives false, e.g. stored
     * "yes" returns false, not defaultValue.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        String stringValue = getString(key);
        if (!TextUtils.isEmpty(stringValue)) {
            try {
                defaultValue = Boolean.parseBoolean(stringValue);
            } catch (Exception e) {
            }
        }
        return defaultValue;
    }

    public String getString(String key) {
        // Returns null for an empty key or a missing file, but "" for an existing empty file.
        if (TextUtils.isEmpty(key)) return null;
        File file = newFile(key);
        if (!file.exists()) return null;

        String result = "";
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));
            String temp;
            // readLine drops line terminators, so lines are joined with no separator: stored
            // "a\nb" comes back as "ab".
            while ((temp = br.readLine()) != null) {
                result = result + temp;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
    public Object getObject(String key) {
        if (TextUtils.isEmpty(key)) return null;
        // Null comes back for a missing or empty file or for bytes that fail to deserialize.
        byte[] data = getBinary(key);
        if (data != null) {
            ByteArrayInputStream bais = null;
            ObjectInputStream ois = null;
            try {
                bais = new ByteArrayInputStream(data);
                ois = new ObjectInputStream(bais);
                return ois.readObject();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bais != null) bais.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (ois != null) ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
    public byte[] getBinary(String key) {
        if (TextUtils.isEmpty(key)) return null;
        byte[] data = null;
        RandomAccessFile RAFile = null;
        try {
            File file = newFile(key);
            if (!file.exists()) return null;
            RAFile = new RandomAccessFile(file, "r");
            // A zero-length file leaves data null, so empty values read as absent.
            if (RAFile.length() != 0) {
                // The file length is cast to int and read in one call.
                data = new byte[(int) RAFile.length()];
                RAFile.read(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (RAFile != null) {
                try {
                    RAFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    public JSONArray getJSONArray(String key) {
        String valueString = getString(key);
        try {
            // Text that does not parse, including the null returned for a missing key, ends in the
            // catch and gives null.
            JSONArray object = new JSONArray(valueString);
            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public JSONObject getJSONObject(String key) {
        String valueString = getString(key);
        try {
            JSONObject object = new JSONObject(valueString);
            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
