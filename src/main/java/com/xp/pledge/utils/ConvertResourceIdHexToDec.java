/*
 * Rewrites Java source files so that hard-coded decimal resource ids become R references, using an
 * Android public.xml as the mapping. main loads the XML with dom4j and listNodes flattens every
 * element into a ResObj list. SetVal then turns each hex id attribute into its decimal string and
 * the matching R.type.name text. Finally dealFile walks a directory tree, replaces each decimal id
 * found in a file with that text, and writes the file back in UTF-8.
 */
package com.xp.pledge.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 将public.xml 的资源id改为十进制
 */
public class ConvertResourceIdHexToDec {


    /**
     * The steps must run in this order: dealFile replaces only entries whose objId SetVal has
     * filled, and SetVal sees only entries that listNodes has added.
     */
    public static void main(String[] args) {

        //XML节点集合
        List<ResObj> list = new ArrayList<ResObj>();
        Document document = load("/Users/devuser/Workspaces/KickOff/Android/Temp/Pledge1.0.1124/res/values/public.xml");
        Element rootEle = document.getRootElement();
        listNodes(rootEle, list);

        //旧资源值 对应新资源值的集合
        SetVal(list);

        //需要替换的文件夹路径
        String filePath = "/Users/devuser/Repos/collateral/collateral-android/app/src/main/java/com/xp/pledge";

        //调用替换方法
        dealFile(new File(filePath), list);
    }

    /**
     * 替换文件中的文字
     *
     * @param filePath 文件夹 或 文件路径 参数
     * @param list     要替换的集合
     */
    public static void dealFile(File filePath, List<ResObj> list) {

        //获取路径下的所有文件及文件夹
        File[] file = filePath.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read, so a plain
        // file given at the top level is left untouched.
        if (file == null) {
            return;
        }
        for (int i = 0; i < file.length; i++) {

            //是否为文件夹
            if (file[i].isDirectory()) {

                //继续遍历文件夹内的文件和文件夹
                dealFile(file[i], list);
            } else {

                //读取文件内容并写入临时变量
                String old_str = readFile(file[i]);
                // Entries without a computed id, such as the attribute-less root element, have a
                // null objId and are passed over by the null checks below.
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getObjId() != null
                            && list.get(j).getName() != null
                            && list.get(j).getType() != null) {

                        //如果有对应 则替换
                        if (old_str.contains(list.get(j).getObjId())) {
                            // replace swaps every occurrence. For example, for an entry with type
                            // string and name title, each 2130771969 in the text becomes
                            // R.string.title.
                            old_str = old_str.replace(list.get(j).getObjId(), list.get(j).getText());
                        }
                    }
                }

                //写入替换后内容
                writeFile(file[i].getPath(), old_str);
                System.out.println("===替换文件：" + file[i].getPath());
            }
        }
    }

    /**
     * writeFile
     *
     * @param path
     * @param newStr
     */
    public static void writeFile(String path, String newStr) {

        try {

            //新建一个输出流
            Writer out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path), "utf-8"));
            out.write(newStr);
            out.close();
        } catch (IOException e) {
            // A write failure is only printed, and the walk carries on with the next file.
            e.printStackTrace();
        }
    }

    /**
     * readFile
     *
     * @param file
     * @return
     */
    public static String readFile(File file) {
        StringBuffer buf = new StringBuffer();
        try {

            //输入流读取文件
            FileInputStream fis = new FileInputStream(file);
            InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            String data;
            // readLine strips each terminator and \r\n is appended instead, so every rewritten
            // file ends up with CRLF line endings and a trailing \r\n.
            while ((data = br.readLine()) != null) {
                buf.append(data);
                buf.append("\r\n");
            }
            br.close();
            isr.close();
            fis.close();
        } catch (Exception e) {
            // Any read error is rethrown unchecked, which stops the whole directory walk.
            throw new RuntimeException(e);
        }

        //返回读取到的数据
        return buf.toString();
    }

    /**
     * 计算资源Id 和 获取要替换的资源
     *
     * @param list key  id
     */
    public static void SetVal(List<ResObj> list) {
        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i).getObjHexId();
            // Entries lacking an id attribute keep a null objId and text here.
            if (isEmpty(key)) {
                continue;
            }
            if (key.length() <= 2) {
                continue;
            }
            // The first two characters are dropped as a 0x prefix, so an id must carry that prefix
            // to parse as intended.
            key = key.substring(2);
            // Example: 0x7f010001 becomes 7f010001 and parses to 2130771969. Hex values above
            // 7fffffff do not fit an int and throw NumberFormatException.
            int id = Integer.parseInt(key, 16);
            list.get(i).setObjId(id + ""); //设置新值
            list.get(i).setText("R." + list.get(i).getType() + "." + list.get(i).getName()); //获取要替换的 新资源
        }
    }

    /**
     * isEmpty
     *
     * @param value
     * @return
     */
    public static boolean isEmpty(String value) {
        if (value == null) {
            return true;
        } else {
            return value.trim().equals("") ? true : false;
        }
    }

    /**
     * 遍历资源文件
     *
     * @param node XML节点
     * @param list XML节点集合
     */
    public static void listNodes(Element node, List<ResObj> list) {

        // Attribute names match regardless of case, and an element that lacks an attribute leaves
        // that ResObj field null.
        List<Attribute> listAttr = node.attributes(); //当前节点的所有属性的list
        ResObj obj = new ResObj();
        for (Attribute attr : listAttr) {
            if ("type".equalsIgnoreCase(attr.getName())) {
                obj.setType(attr.getValue());
            }
            if ("name".equalsIgnoreCase(attr.getName())) {
                obj.setName(attr.getValue());
            }
            if ("id".equalsIgnoreCase(attr.getName())) {
                obj.setObjHexId(attr.getValue());
            }
        }
        // Every element, the root included, adds exactly one entry in document order, before its
        // children are visited.
        list.add(obj);

        Iterator<Element> iterator = node.elementIterator();
        while (iterator.hasNext()) {
            Element e = iterator.next();
            listNodes(e, list);
        }
    }

    /**
     * 加载资源xml文件
     *
     * @param filename
     * @return
     */
    public static Document load(String filename) {
        Document document = null;
        try {
            SAXReader sax = new SAXReader();//创建一个SAXReader对象

            //禁止解析外部实体
            sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
            sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            File xmlFile = new File(filename);//根据filename创建file对象

            document = sax.read(xmlFile);//获取document对象

            document.normalize(); //合并相邻node
        } catch (Exception e) {
            e.printStackTrace();//打印异常
        }
        // On any failure the stack trace is printed and null is returned.
        return document;
    }
}
