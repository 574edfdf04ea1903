#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the androidx aars that copy-dependencies put in
# target/aar, puts their classes on the classpath and makes R and target/resources.ap_ with
# Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/target"
res=() packages=()
for aar in aar/*/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    if [[ $aar == aar/test/* ]]; then
        unzip -qo "$dir/classes.jar" -d test-classes
        continue
    fi
    unzip -qo "$dir/classes.jar" -d classes
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ]; then
        # aapt1 knows no <id name="..."/>, aapt2's shorthand for an id.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$dir/res")
    fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F resources.ap_
