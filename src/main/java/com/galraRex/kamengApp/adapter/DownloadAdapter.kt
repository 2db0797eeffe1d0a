/*
 * Lists downloadable materials by name and marks each one with an icon that shows whether its zip
 * archive is already in the public Downloads folder. The check runs on every bind, and its outcome
 * is written back into the bean's tag, so the list data holds the state seen at the last bind.
 */
package com.galraRex.kamengApp.adapter

import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.lib_base.ext.loadImage
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.MaterialListBeans
import com.galrarex.lib_base.widget.SimpleRecyclerAdapter
import java.io.File

class DownloadAdapter : SimpleRecyclerAdapter<MaterialListBeans.DataBean>() {

    override fun getItemViewType(
        position: Int,
        data: MaterialListBeans.DataBean
    ): Int {
        return R.layout.download_adapter_items
    }

    override fun onCreateViewHolder(
        root: View,
        viewType: Int
    ): ViewHolder<MaterialListBeans.DataBean> {
        return ViewHold(root)
    }
    class ViewHold(root:View):ViewHolder<MaterialListBeans.DataBean>(root){
        val tv by lazy { root.findViewById<TextView>(R.id.tv) }
        val tagIv by lazy { root.findViewById<ImageView>(R.id.tagIv) }
        override fun onBind(data: MaterialListBeans.DataBean) {
          // The archive is looked for as <Downloads>/<name>.zip, so the name report gives
          // .../report.zip and a null name gives null.zip.
          val path= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/"+
                  data.name+".zip"
            // tag 1: archive already downloaded, tag 2: not downloaded yet
            if (File(path).exists()){
                tagIv.loadImage(R.mipmap.xz_iv2)
                data.tag=1
            }else{
                tagIv.loadImage(R.mipmap.xz_iv1)
                data.tag=2
            }
            tv.text=data.name
        }

    }
}
