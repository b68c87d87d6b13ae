/*
 * Shows an array of hostel attendance history records as list rows, one row per array entry.
 * getView inflates listview_hostelattendance_history only when no view is offered for reuse,
 * caches its three TextViews in a Holder set as the row's tag, and reads them back from that tag
 * on reuse. Each row then gets a 1-based serial number, the status text or "Not Marked", and the
 * marked date.
 */
package com.example.attendance;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class Adapter_HostelAttendanceHistory extends BaseAdapter {
    private Context context;
    /**
     * Backing array, never copied or changed here; its length is the row count and its index is
     * the row position.
     */
    Class_hostelAttendance_history[] hostelattenHistory_arrayObj;
    /**
     * Holds the record of the row that getView bound most recently; each call overwrites it.
     */
    Class_hostelAttendance_history hostelhistory_Obj;
    public Adapter_HostelAttendanceHistory(Context context,
                                           Class_hostelAttendance_history[] hostelattenHistory) {
        this.context = context;
        this.hostelattenHistory_arrayObj = hostelattenHistory;
    }
    @Override
    public int getCount()
    {
        return hostelattenHistory_arrayObj.length;
    }
    @Override
    public Object getItem(int position)
    {
        Log.e("getItem position", "x");
        return hostelattenHistory_arrayObj[position];
    }
    @Override
    public long getItemId(int position)
    {
        Log.e("getItemId position", Integer.toString(position));
        // Row ids are just positions, so they are unique only within the current array.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Holder holder;
        // A null convertView means no row is available for reuse, so a new one is inflated and its
        // views are looked up once.
        if (convertView == null)
        {
            holder = new Holder();

            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.listview_hostelattendance_history,
                    parent, false);
            holder.slno_tv = convertView.findViewById(R.id.slno_tv);
            holder.attendancestatus_tv = convertView.findViewById(R.id.attendancestatus_tv);
            holder.markeddate_tv = convertView.findViewById(R.id.markeddate_tv);
            Log.e("Inside If convertView1","Inside If convertView1");
            convertView.setTag(holder);
        } else
        {
            // A reused row carries the Holder that was set on it when it was inflated, so no
            // findViewById is needed.
            holder = (Holder) convertView.getTag();
            Log.d("else convertView","else convertView1");
        }
        hostelhistory_Obj = (Class_hostelAttendance_history) getItem(position);
        if (hostelhistory_Obj != null)
        {
            // Serial numbers start at 1, so position 0 shows "1" and position 4 shows "5".
            holder.slno_tv.setText(String.valueOf(position + 1));
            // A null, blank or whitespace-only status shows "Not Marked", so a reused row never
            // keeps the text it last showed.
            if (hostelattenHistory_arrayObj[position].getStr_attendancestatus() != null)
            {
                if (hostelhistory_Obj.getStr_attendancestatus().trim().length() > 0)
                {
                    holder.attendancestatus_tv.setText(hostelhistory_Obj.getStr_attendancestatus());
                }
                else
                    holder.attendancestatus_tv.setText("Not Marked");
            }
            else
                holder.attendancestatus_tv.setText("Not Marked");
            holder.markeddate_tv.setText(hostelhistory_Obj.getStr_attendancedate().toString());

        }
        return convertView;
    }
    private static class Holder
    {
        TextView slno_tv,attendancestatus_tv,markeddate_tv;
    }
}
