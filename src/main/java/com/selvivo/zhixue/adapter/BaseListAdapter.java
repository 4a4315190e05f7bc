package com.selvivo.zhixue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Common ListView adapter over an ArrayList. Subclasses bind rows in getItemView, using the
 * shared list, context and inflater.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected ArrayList<T> list;
    protected Context context;
    protected LayoutInflater inflater;

    public BaseListAdapter(ArrayList<T> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void updateData(ArrayList<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
