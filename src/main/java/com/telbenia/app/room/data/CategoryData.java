/*
 * Maps category names to ids and back using a fixed JSON array held in a string. Both public
 * lookups share one static map from name to id, which is filled by parsing that array when first
 * needed. The reverse lookup scans the map's values for a match.
 */
package com.telbenia.app.room.data;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryData {

    /**
     * Each entry has a name and a numeric id, and ids are read back as strings, so id 3 is stored
     * as "3".
     */
    private static String category = "[\n" +
            "                {\"name\":\"荒野行动\",\"id\":3},\n" +
            "                {\"name\":\"王者荣耀\",\"id\":2},\n" +
            "                {\"name\":\"球球\",\"id\":4},\n" +
            "                {\"name\":\"连麦\",\"id\":1},\n" +
            "                {\"name\":\"虚拟恋人\",\"id\":9},\n" +
            "                {\"name\":\"聊天\",\"id\":0},\n" +
            "                {\"name\":\"听歌\",\"id\":7},\n" +
            "                {\"name\":\"小游戏\",\"id\":10},\n" +
            "                {\"name\":\"电台\",\"id\":5},\n" +
            "                {\"name\":\"pia戏\",\"id\":6},\n" +
            "                {\"name\":\"荒野行动 \",\"id\":11},\n" +
            "                {\"name\":\"其它\",\"id\":8}\n" +
            "                ]";

    /**
     * Keyed by name, so two entries with the same name would leave only the later id, while names
     * that differ only by a trailing space become separate keys.
     */
    private static Map<String,String> mapCategory=new HashMap<>();

    public static String getCateIdByName(String cateName){

        // A non-empty map means the array was already parsed, so an unknown name returns null
        // without parsing again.
        if(mapCategory.size()>0){
            return mapCategory.get(cateName);
        }
        try {
            JSONArray jsonArray = new JSONArray(category);
            int length = jsonArray.length();
            for(int i = 0; i<length;i++){
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                String name = jsonObject.getString("name");
                String id = jsonObject.getString("id");
                mapCategory.put(name,id);
            }
            return mapCategory.get(cateName);
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure gives an empty string here, while the reverse lookup gives null.
            return "";
        }

    }

    public static String getCateNameById(int cateId){

        // getCateName returns null both for an empty map and for an id it cannot find, so an
        // unknown id parses the array again on every call.
        String cateName=getCateName(cateId);
        if(cateName!=null){
            return cateName;
        }
        try {
            JSONArray jsonArray = new JSONArray(category);
            int length = jsonArray.length();
            for(int i = 0; i<length;i++){
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                String name = jsonObject.getString("name");
                String id = jsonObject.getString("id");
                mapCategory.put(name,id);
            }
            return getCateName(cateId);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getCateName(int cateId){

        if(mapCategory.size()>0){
            for(Map.Entry<String,String> entry:mapCategory.entrySet()){
                String id = entry.getValue();
                // Compares against the decimal text of the id; for example, cateId 5 matches the
                // value "5".
                if(id.equals(""+cateId)){
                    return entry.getKey();
                }
            }
        }
        return null;
    }
}
