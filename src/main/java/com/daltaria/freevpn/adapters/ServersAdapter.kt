/*
 * Shows the server list with a fixed auto entry at position 0 and hands the tapped Server to the
 * constructor's callback. setServers rebuilds the backing list wholesale and redraws every row,
 * and onBindViewHolder fills the flag, name, city and device count from each Server.
 */
package com.daltaria.freevpn.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltaria.freevpn.databinding.ItemServerLayoutBinding
import com.daltaria.freevpn.helpers.gone
import com.daltaria.freevpn.helpers.visible
import com.daltaria.freevpn.models.Server

class ServersAdapter(private val onClick: (Server) -> Unit) : RecyclerView.Adapter<ServersAdapter.ViewHolder>() {
    // The auto entry always comes first
    private val servers = mutableListOf(Server.auto())

    @SuppressLint("NotifyDataSetChanged")
    fun setServers(list: List<Server>) {
        // Clearing and then re-adding the auto entry keeps it at position 0, so the list is never
        // empty and every server in list sits one position later.
        servers.clear()
        servers.add(Server.auto())
        servers.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = servers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemServerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val server = servers[position]
        val context = holder.itemView.context
        with(holder.binding) {
            flag.setImageDrawable(server.getFlagDrawable(context))
            title.text = server.getLocationName(context)
            subtitle.text = server.city
            if (server.city.isBlank()) subtitle.gone() else subtitle.visible()
            // The auto entry has no device count of its own, so its count field stays blank
            // instead of showing 0.
            connectedDevices.text = if (server.isAuto) "" else server.connectedDevices.toString()
            root.setOnClickListener { onClick(server) }
        }
    }

    class ViewHolder(val binding: ItemServerLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
