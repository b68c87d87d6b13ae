#!/usr/bin/env bash
# Puts each AAR's classes on the class path (target/classes) and builds the resource table and the
# R classes with aapt, as an Android build would (Maven alone knows no AARs).
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p classes generated-sources/r
res_args=() packages=()
for aar in aar/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "../$(basename "$aar")")
    [ -f "$dir/classes.jar" ] && (cd classes && jar xf "../$dir/classes.jar")
    if [ -d "$dir/res" ]; then
        # aapt1 knows no <id name=".."/> shorthand
        find "$dir/res" -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res_args[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -m -J generated-sources/r -F resources.ap_
# The checked-in R classes stand for these two
rm -f generated-sources/r/com/example/attendance/R.java generated-sources/r/androidx/cardview/R.java
