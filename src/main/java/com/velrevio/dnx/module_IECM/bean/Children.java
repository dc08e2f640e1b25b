/*
 * Describes one node of a tree: display text, an icon, action and expand settings, data fields and
 * flags, plus a list of child nodes of the same class, so a whole tree is built by nesting. Only
 * plain getters and setters are shown, so nothing here builds, walks or checks the tree. The
 * caller fills each node and attaches its children list.
 */
package com.velrevio.dnx.module_IECM.bean;

import java.util.List;

/**
 * 树节点信息
 */
public class Children {
    private String actionId;
    private String text;
    private String EXPAND_TYPE;
    private String expand_script;
    private String action_type;
    /**
     * A primitive boolean, so a new node reports false from getLeaf until setLeaf is called, while
     * every String field starts as null.
     */
    private boolean leaf;
    private String icon;
    private String tdata;
    private String tfatherdata;
    private String code;
    private String idType;
    private String sub_data_type;
    private String data;
    /**
     * Kept as a String rather than a boolean like leaf, so callers compare its text value, and a
     * node where it was never set gives null.
     */
    private String checked;
    private String node_type;
    private String shownode;
    /**
     * Null until setChildren is called, so code that reads getChildren on a fresh node must handle
     * null as well as an empty list.
     */
    private List<Children> children;

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }


    public void setEXPAND_TYPE(String EXPAND_TYPE) {
        this.EXPAND_TYPE = EXPAND_TYPE;
    }

    public String getEXPAND_TYPE() {
        return EXPAND_TYPE;
    }

    public void setExpand_script(String expand_script) {
        this.expand_script = expand_script;
    }

    public String getExpand_script() {
        return expand_script;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public String getAction_type() {
        return action_type;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public boolean getLeaf() {
        return leaf;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setTdata(String tdata) {
        this.tdata = tdata;
    }

    public String getTdata() {
        return tdata;
    }

    public void setTfatherdata(String tfatherdata) {
        this.tfatherdata = tfatherdata;
    }

    public String getTfatherdata() {
        return tfatherdata;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdType() {
        return idType;
    }

    public void setSub_data_type(String sub_data_type) {
        this.sub_data_type = sub_data_type;
    }

    public String getSub_data_type() {
        return sub_data_type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getChecked() {
        return checked;
    }

    public void setNode_type(String node_type) {
        this.node_type = node_type;
    }

    public String getNode_type() {
        return node_type;
    }

    public void setShownode(String shownode) {
        this.shownode = shownode;
    }

    public String getShownode() {
        return shownode;
    }

    /**
     * Stores the given list itself, so later adds or removes that the caller makes on that list
     * also change this node's children.
     */
    public void setChildren(List<Children> children) {
        this.children = children;
    }

    public List<Children> getChildren() {
        return children;
    }
}
