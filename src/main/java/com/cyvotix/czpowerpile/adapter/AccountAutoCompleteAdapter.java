/*
 * Offers stored account names to an auto-complete text field. getView reuses rows that show each
 * UserAccount's name, and getItem returns that name as the suggestion value. getFilter creates a
 * single AccountFilter on first use. The filter keeps the list it was built with and narrows it by
 * prefix. publishResults then replaces the adapter's accounts field with the result and refreshes,
 * so getCount, getItem, getView and getAccounts all read the filtered list while the filter keeps
 * matching against its own stored list.
 */
package com.cyvotix.czpowerpile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.db.bean.UserAccount;

import java.util.ArrayList;
import java.util.List;

public final class AccountAutoCompleteAdapter extends BaseAdapter implements Filterable {
  private Context context;
  private List<UserAccount> accounts;
  private AccountFilter filter;

  public AccountAutoCompleteAdapter(Context context, List<UserAccount> accounts) {
    this.context = context;
    this.accounts = accounts;
  }

  @Override
  public int getCount() {
    return accounts.size();
  }

  @Override
  public Object getItem(int position) {
    // Returns the name text rather than the UserAccount, so picking a suggestion yields the plain
    // account name.
    return accounts.get(position).accountName;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, final ViewGroup parent) {
    final UserAccount account = accounts.get(position);
    AccountViewHolder holder;
    // A newly inflated row gets a holder stored in its tag, and a recycled row reads that holder
    // back, so view lookups run once per inflated row.
    if (convertView == null) {
      convertView =
          LayoutInflater.from(context).inflate(R.layout.autocomple_layout_item, parent, false);
      holder = new AccountViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (AccountViewHolder) convertView.getTag();
    }
    holder.accountText.setText(account.accountName);
    holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
      }
    });
    return convertView;
  }

  @Override
  public Filter getFilter() {
    // The filter captures whatever list is current on the first call, and later calls return that
    // same instance.
    if (filter == null) {
      filter = new AccountFilter(accounts);
    }
    return filter;
  }

  final class AccountViewHolder {
    TextView accountText;
    ImageView deleteIcon;

    public AccountViewHolder(View itemView) {
      accountText = itemView.findViewById(R.id.text_account);
      deleteIcon = itemView.findViewById(R.id.account_del);
    }
  }

  public static List<UserAccount> getAccounts(AccountAutoCompleteAdapter adapter) {
    return adapter.accounts;
  }

  public final class AccountFilter extends Filter {
    public final AccountAutoCompleteAdapter adapter = AccountAutoCompleteAdapter.this;
    private List<UserAccount> accounts;

    public AccountFilter(List<UserAccount> accounts) {
      this.accounts = accounts;
    }

    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
      FilterResults results = new FilterResults();
      // A null or empty constraint returns the stored list unchanged. Otherwise each name gets a
      // case-sensitive prefix test, so "ab" matches "abc" but not "Abc".
      if (charSequence != null && charSequence.length() != 0) {
        List<UserAccount> accountList = new ArrayList<>();
        for (UserAccount account : accounts) {
          if (account.accountName.startsWith(charSequence.toString()) || account.accountName.startsWith(
              charSequence.toString())) {
            accountList.add(account);
          }
        }
        results.values = accountList;
        results.count = accountList.size();
      } else {
        results.values = accounts;
        results.count = accounts.size();
      }
      return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // Both branches of performFiltering put a List<UserAccount> into values, which is what this
      // cast relies on.
      AccountAutoCompleteAdapter.this.accounts = (List<UserAccount>) results.values;
      notifyDataSetChanged();
    }
  }
}
